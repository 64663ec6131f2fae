/*
 * Renders one row of a coin or cash transaction history: the adapter library calls convert for
 * each item, which fills an icon, a signed amount, a subtitle and the update time. The listType
 * string chosen at construction picks the amount field and icon: "1" uses coin, "2" uses freecoin
 * and "3" uses cny. Any other listType leaves the icon unchanged, the subtitle empty and the
 * amount blank apart from a possible sign.
 */
package com.nb350.nbyb.module.asset;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.GetCoinDetailBean;

import java.text.DecimalFormat;

public class CoinDetailListAdapter extends BaseQuickAdapter<GetCoinDetailBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, and every bind method switches on it, so one instance
     * shows only one kind of ledger.
     */
    private final String listType;

    public CoinDetailListAdapter(String listType) {
        // Starts with no rows; items arrive later through the library's data-setting calls.
        super(R.layout.view_coin_detail, null);
        this.listType = listType;
    }

    private void bindItem(BaseViewHolder helper, GetCoinDetailBean.ListBean item) {
        ImageView ivTag = helper.getView(R.id.ivTag);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvSubTitle = helper.getView(R.id.tvSubTitle);
        TextView tvTime = helper.getView(R.id.tvTime);

        bindTagImage(ivTag, item);
        bindTitle(tvTitle, item);
        bindSubTitle(tvSubTitle, item);
        tvTime.setText(item.updatetime);
    }

    /**
     * 在ListType不同时，子标题的表现也不同。
     */
    private void bindSubTitle(TextView tvSubTitle, GetCoinDetailBean.ListBean item) {
        // Stays empty when listType matches none of the cases.
        String text = "";

        switch (listType) {
            case "1":
            case "2":
                String type = item.type;
                // A null type becomes empty so the string switch below does not throw; empty then
                // reaches the default branch.
                text = (type != null) ? type : "";
                switch (text) {
                    case "1":
                        text = "充值";
                        break;
                    case "2":
                        text = "送礼消费";
                        break;
                    case "3":
                        text = "道具消费";
                        break;
                    case "4":
                        text = "道具买入";
                        break;
                    case "5":
                        text = "活动";
                        break;
                    case "6":
                        text = "竞猜";
                        break;
                    default:
                        // Unknown or missing type codes fall back to the item's free-text remark.
                        text = String.valueOf(item.remark);
                }
                break;
            case "3":
                // Cash rows always show the remark, whatever their type.
                text = String.valueOf(item.remark);
                break;
        }

        tvSubTitle.setText(text);
    }

    /**
     * 在ListType不同时，指示图标也不同。
     */
    private void bindTagImage(ImageView ivTag, GetCoinDetailBean.ListBean item) {
        switch (listType) {
            case "1":
                ivTag.setImageResource(R.drawable.cow_coin_new);
                break;
            case "2":
                ivTag.setImageResource(R.drawable.cow_ball_new);
                break;
            case "3":
                ivTag.setImageResource(R.drawable.cny_new);
                break;
        }
    }

    /**
     * 在ListType不同时，主标题的表现也不同。
     */
    private void bindTitle(TextView tvTitle, GetCoinDetailBean.ListBean item) {
        // Pattern "#" prints only the whole-number part with no grouping, rounding half-even by
        // default, so a coin value of 12.6 shows as 13.
        DecimalFormat df = new DecimalFormat("#");

        String text = "";

        switch (listType) {
            case "1":
                text = df.format(item.coin);
                break;
            case "2":
                text = df.format(item.freecoin);
                break;
            case "3":
                // Cash skips the formatter, so its decimals stay as String.valueOf prints them.
                text = String.valueOf(item.cny);
                break;
        }

        // Default dark text; only the "1" flag below switches to red.
        String colorText = "#1A1A1A";

        // coinflag "1" adds a plus and red text, "2" adds a minus, and other values leave the
        // number unsigned. For example, listType "1", coin 50 and coinflag "1" give a red "+50".
        switch (item.coinflag) {
            case "1":
                text = "+" + text;
                colorText = "#F44336";
                break;
            case "2":
                text = "-" + text;
                break;
        }

        tvTitle.setText(text);
        tvTitle.setTextColor(Color.parseColor(colorText));
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCoinDetailBean.ListBean item) {
        // All binding is delegated so each part can switch on listType on its own.
        bindItem(helper, item);
    }

}
