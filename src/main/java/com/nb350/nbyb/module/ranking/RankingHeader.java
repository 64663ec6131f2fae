/*
 * Builds the ranking screen's custom title bar from an inflated layout: a back button, a
 * right-hand period button and down-arrow, and a two-column indicator list. Back finishes the
 * hosting activity. The button and the arrow both open one dialog with three period options, and
 * the chosen index goes to the registered OnDialogListener. The IndicatorAdapter keeps exactly one
 * tab marked selected. The activity drives it through getIndexAdapter and sets the period text
 * through setRightTxt.
 */
package com.nb350.nbyb.module.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;

import java.util.Arrays;

public class RankingHeader extends RelativeLayout implements View.OnClickListener {

    private Activity activity;
    private IndicatorAdapter indexAdapter;
    private OnDialogListener dialogListener;

    public RankingHeader(Context context) {
        this(context, null);
    }

    public RankingHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RankingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, because it is used for finish() and for dialogs; any
        // other context throws ClassCastException here.
        activity = (Activity) context;
        // Inflated straight into this RelativeLayout (attach true), so the findViewById calls
        // below search this header's own children.
        LayoutInflater.from(context).inflate(R.layout.ranking_header_view, this, true);
        //标题栏点击
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_rightBtn).setOnClickListener(this);
        findViewById(R.id.iv_arrowDown).setOnClickListener(this);
        //指示器
        RecyclerView indicatorView = findViewById(R.id.rv_indicator);
        indexAdapter = new IndicatorAdapter();
        // Two columns in a vertical grid lay the two indicator tabs side by side in a single row.
        indicatorView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        indicatorView.setAdapter(indexAdapter);
    }

    public IndicatorAdapter getIndexAdapter() {
        return indexAdapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_arrowDown:
            case R.id.tv_rightBtn:
                // Option positions 0–2 line up with RankingType indices, so "周榜" at which = 1 maps
                // to fromIndex(1).
                final String[] options = {"日榜", "周榜", "月榜",};
                //选择榜单对话框
                new AlertDialog.Builder(activity)
                        .setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With no listener set, picking an option only closes the dialog.
                                if (dialogListener != null) {
                                    dialogListener.onOptionSelected(dialog, which, options[which]);
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    public void setRightTxt(CharSequence text) {
        // Null is ignored, so the previous text stays.
        if (text == null) return;
        ((TextView) findViewById(R.id.tv_rightBtn)).setText(text);
    }

    public void setOnDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    interface OnDialogListener {
        void onOptionSelected(DialogInterface dialog, int which, String selectOption);
    }

    class IndicatorAdapter extends BaseQuickAdapter<IndicatorItem, BaseViewHolder> {

        IndicatorAdapter() {
            super(R.layout.ranking_header_indicator_item);
            // The first tab starts selected to match ViewPager page 0, the teacher fragment.
            setNewData(Arrays.asList(new IndicatorItem("讲师榜", true), new IndicatorItem("贡献榜", false)));
        }

        @Override
        protected void convert(BaseViewHolder helper, IndicatorItem item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView iv_arrow = helper.getView(R.id.iv_arrow);
            if (item.selected) {
                iv_arrow.setVisibility(VISIBLE);
                tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                iv_arrow.setVisibility(INVISIBLE);
                tv_name.setTextColor(Color.parseColor("#FFB1AB"));
            }
            tv_name.setText(item.title);
        }

        /**
         * 设置选中状态
         *
         * @param view     点击view
         * @param position 点击位置
         */
        @Override
        public void setOnItemClick(View view, int position) {
            super.setOnItemClick(view, position);
            // Out-of-range positions still reach super but leave the highlight unchanged;
            // otherwise every flag is cleared first, so only one tab stays selected, e.g. position
            // 1 gives [false, true].
            if (position >= 0 && position < getData().size()) {
                for (IndicatorItem indicatorItem : getData()) {
                    indicatorItem.selected = false;
                }
                getData().get(position).selected = true;
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Mutable row model; setOnItemClick flips selected in place and convert reads it when the row
     * is redrawn.
     */
    class IndicatorItem {

        String title;
        boolean selected;

        /**
         * @param selected 是否选中
         */
        IndicatorItem(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }
    }

}
