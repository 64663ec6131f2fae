/*
 * Binds each row of the guesses the user joined: title, creation time, the nick, and a status
 * label built from gtstatus and wincoin. The text and color are chosen first and applied only when
 * set, so an unknown status keeps whatever this recycled view showed before. A row click opens
 * CuessDetailActivity with the row's bean and a false flag.
 */
package com.nb350.nbyb.module.guess;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.GuessJoinListBean;

import java.text.DecimalFormat;

public class GuessContentRightAdapter extends BaseQuickAdapter<GuessJoinListBean.ListBean, BaseViewHolder> {

    private GuessActivity activity;

    public GuessContentRightAdapter(GuessActivity activity) {
        super(R.layout.view_guess_right);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessJoinListBean.ListBean item) {
        TextView titleView = (TextView) helper.getView(R.id.tvTitle);
        TextView timeView = (TextView) helper.getView(R.id.tvTime);
        TextView nameView = (TextView) helper.getView(R.id.tvName);
        TextView stateView = (TextView) helper.getView(R.id.tvState);

        String title = item.title == null ? "" : item.title;
        String createtime = item.createtime == null ? "" : item.createtime;
        // A null nick is shown as empty text, like the title and time.
        String nick = item.nick == null ? "" : item.nick;
        double wincoin = item.wincoin;

        int status = item.gtstatus;
        // 0 serves as "no color chosen"; the colors set below are never 0, so a chosen one is
        // always applied.
        int statusColor = 0;
        String statusText = null;
        switch (status) {
            // For status 3 the "#" pattern rounds wincoin to a whole number. E.g. 15.0 shows
            // "+15牛丸" and -3.0 shows "-3牛丸", the minus sign coming from the format. Exactly 0
            // falls to the last branch and shows "0.0".
            case 3:
                if (wincoin > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("#");
                    String s = decimalFormat.format(wincoin);
                    statusText = "+" + s + "牛丸";
                    statusColor = Color.parseColor("#F44236");
                } else if (wincoin < 0 ){
                    DecimalFormat decimalFormat = new DecimalFormat("#");
                    String s = decimalFormat.format(wincoin);
                    statusText = s + "牛丸";
                    statusColor = Color.parseColor("#208E0F");
                } else {
                    statusText = wincoin + "";
                    statusColor = Color.parseColor("#F44236");
                }
                break;
            case 2:
                statusColor = Color.parseColor("#6F6F6F");
                statusText = "已封盘";
                break;
            case 1:
                statusColor = Color.parseColor("#F44236");
                statusText = "进行中";
                break;
            case 4:
                statusColor = Color.parseColor("#6F6F6F");
                statusText = "流盘";
                break;
            default:
        }

        titleView.setText(title);
        timeView.setText(createtime);
        nameView.setText(nick);

        if (statusColor != 0){
            stateView.setTextColor(statusColor);
        }
        // A null text, as for an unknown status, leaves the previous label in place.
        if (statusText != null){
            stateView.setText(statusText);
        }

    }

    /**
     * Same as in the own-list adapter, but it sends the joined-list bean under its own key and a
     * false flag.
     */
    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        GuessJoinListBean.ListBean data = mData.get(position);

        Intent intent = new Intent(activity, CuessDetailActivity.class);
        intent.putExtra("GuessContentLeft", false);
        intent.putExtra("GuessJoinListBean.IndicatorData", data);
        activity.startActivity(intent);
    }
}
