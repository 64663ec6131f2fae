/*
 * Binds each row of the user's own guesses: title, creation time, two result texts and a status
 * label. The results come from wincontent and losecontent when both are present, with the winning
 * side marked "（胜）". Otherwise they come from the comma-separated allcontent. A row click opens
 * CuessDetailActivity with the row's bean and a true flag.
 */
package com.nb350.nbyb.module.guess;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.util.ColoredTextBuilder;

public class GuessContentLeftAdapter extends BaseQuickAdapter<GuessOwnListBean.ListBean, BaseViewHolder> {

    /**
     * Used as the Context to start the detail screen.
     */
    private GuessActivity activity;

    public GuessContentLeftAdapter(GuessActivity activity) {
        super(R.layout.view_guess_left);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessOwnListBean.ListBean item) {
        TextView titleView = (TextView) helper.getView(R.id.tvTitle);
        TextView timeView = (TextView) helper.getView(R.id.tvTime);
        TextView resultLeftView = (TextView) helper.getView(R.id.tvResultLeft);
        TextView resultRightView = (TextView) helper.getView(R.id.tvResultRight);
        TextView stateView = (TextView) helper.getView(R.id.tvState);

        // A null title or time is shown as empty text.
        String title = item.title == null ? "" : item.title;
        String createtime = item.createtime == null ? "" : item.createtime;

        String wincontent = item.wincontent;  // 胜利方的选择
        String losecontent = item.losecontent; // 失败方的选择
        SpannableStringBuilder builderResultRight = null;
        // These defaults are shown as the literal text "null" when neither path fills them.
        String resultLeftStr = "null";
        String resultRightStr = "null";
        try {
            if (wincontent != null && losecontent != null) {
                // The builder gets the full text plus the length of wincontent alone; e.g.
                // wincontent "A" gives the text "A（胜）" and the length 1.
                builderResultRight = new ColoredTextBuilder().highlightText(wincontent + "（胜）", "#9B9B9B", wincontent.length(), "#F6A623");
                resultRightStr = wincontent + "（胜）";
                resultLeftStr = losecontent;
            } else {
                // The first two comma parts are used; e.g. "X,Y" puts "X" on the left and "Y" on
                // the right. A single part or a null allcontent throws before either is set, and
                // both stay "null".
                String[] split = item.allcontent.split(",");
                resultRightStr = split[1];
                resultLeftStr = split[0];
            }
        } catch (Exception e) {
            // both results stay "null" when the content can't be parsed
        }

        int status = item.status;
        // Status 1 gets its own color and statuses 2 to 4 share one. Any other value leaves the
        // text and color that this recycled row view last showed.
        switch (status) {
            case 1:
                stateView.setTextColor(Color.parseColor("#F44236"));
                stateView.setText("进行中");
                break;
            case 2:
                stateView.setTextColor(Color.parseColor("#6F6F6F"));
                stateView.setText("已封盘");
                break;
            case 3:
                stateView.setTextColor(Color.parseColor("#6F6F6F"));
                stateView.setText("已结束");
                break;
            case 4:
                stateView.setTextColor(Color.parseColor("#6F6F6F"));
                stateView.setText("流盘");
                break;
            default:
        }

        titleView.setText(title);
        timeView.setText(createtime);
        resultLeftView.setText(resultLeftStr);

        // The styled winner text is preferred; the plain string is shown only when no highlight
        // was built.
        if (builderResultRight != null) {
            resultRightView.setText(builderResultRight);
        } else {
            resultRightView.setText(resultRightStr);
        }
    }

    /**
     * Called with the adapter position of the tapped row. The bean goes into the intent as an
     * extra, which requires the bean type to be Serializable or Parcelable. The true flag tells
     * the detail screen that it came from the own list.
     */
    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        GuessOwnListBean.ListBean data = mData.get(position);

        Intent intent = new Intent(activity, CuessDetailActivity.class);
        intent.putExtra("GuessContentLeft", true);
        intent.putExtra("GuessOwnListBean.IndicatorData", data);
        activity.startActivity(intent);
    }
}
