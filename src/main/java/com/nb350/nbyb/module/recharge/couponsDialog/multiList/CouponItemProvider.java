/*
 * Renders one coupon row in the coupon dialog list. The adapter sends items with type
 * VIEW_TYPE_COUPON here, and convert fills the cell from the coupon bean and two flags in the
 * item's MultiListItemData. The selectable flag drives both the select indicator and the card's
 * selected state, and that card state marks a coupon as unusable. Discount values go through
 * setFormattedDiscount, which also picks a smaller font for longer strings.
 */
package com.nb350.nbyb.module.recharge.couponsDialog.multiList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.DensityUtil;
import com.zenrovan.rxtools.SpanBuilder;

import java.text.DecimalFormat;

public class CouponItemProvider extends BaseItemProvider<MultiListItem, BaseViewHolder> {

    /**
     * Receives the same category key the adapter was built with.
     */
    private String categoryKey;

    public CouponItemProvider(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    @Override
    public int viewType() {
        // Must equal MultiListItem.itemType, which MultiListAdapter.getViewType returns, so that
        // rows are routed to this provider.
        return MultiListItem.VIEW_TYPE_COUPON;
    }

    @Override
    public int layout() {
        return R.layout.recharge_coupons_dialog_list_cellitem;
    }

    @Override
    public void convert(BaseViewHolder holder, MultiListItem data, int position) {

        // ViewData
        MultiListItemData itemData = data.data;
        coupon_use.ListBean couponListData = itemData.coupon;
        // Holds the same value as selectable, so in this cell "usable" and "selectable" are one
        // flag.
        boolean isEnableUse = itemData.selectable;// 该项 是否可选（即是否可用）

        // View
        TextView titleTextView = holder.getView(R.id.tv_title);
        TextView descTextView = holder.getView(R.id.tv_desc);
        TextView timeTextView = holder.getView(R.id.tv_time);
        TextView discountTextView = holder.getView(R.id.tv_discount);
        TextView discountUnitTextView = holder.getView(R.id.tv_discountUnit);
        TextView discountDescTextView = holder.getView(R.id.tv_discountDesc);

        ImageView statusImageView = holder.getView(R.id.iv_statusImg);
        CardView cvContent = holder.getView(R.id.cv_content);
        ImageView selectImageView = holder.getView(R.id.iv_selectImg);

        int ctype = couponListData.getType();// 优惠类型
        couponListData.getUsetype();// 优惠使用范围
        int cardmode = couponListData.getCardmode();
        double cdiscount = couponListData.getDiscount();// 折扣，抵扣金额
        int wherevalue = couponListData.getWherevalue();// 优惠使用范围值（0-不限制）
        couponListData.getWheretype();// 优惠使用范围类型
        couponListData.getStatus();// 优惠券状态
        couponListData.getMode();// 优惠券种类
        couponListData.getUsebizid();// 优惠券通用业务id
        couponListData.getRemark();// 优惠券说明
        String descr = couponListData.getDescr();// 名称描述
        String name = couponListData.getName();// 名称
        String starttime = couponListData.getStarttime();// 开始时间
        String endtime = couponListData.getEndtime();// 结束时间

        // 是否是选择模式
        if (itemData.selectable) {
            selectImageView.setSelected(itemData.selected);
        }
        // 可用/不可用
        if (isEnableUse) {// 可用状态
            // The card's selected state is the opposite of usability: false for a usable coupon
            // and true for an unusable one. Any state-based styling on cv_content therefore keys
            // off unusability.
            cvContent.setSelected(false);
            statusImageView.setVisibility(View.GONE);
        } else {// 不可用状态
            cvContent.setSelected(true);
            statusImageView.setVisibility(View.GONE);
        }

        // 详细时间描述
        String timeDesc = "";
        // Both dates are reformatted to yyyy.MM.dd by DateUtils2 and joined into one string, with
        // the start date first.
        timeDesc += DateUtils2.formatDateString(starttime, "yyyy.MM.dd");
        timeDesc += "";
        timeDesc += DateUtils2.formatDateString(endtime, "yyyy.MM.dd");
        timeTextView.setText(String.valueOf(timeDesc));

        // 标题
        String titleDesc = "";
        // Every branch assigns name, so the title is the coupon name for any cardmode.
        if (cardmode == 1) {
            titleDesc = name;
        } else if (cardmode == 18) {
            titleDesc = name;
        } else {
            titleDesc = name;
        }
        titleTextView.setText(String.valueOf(titleDesc));

        // 子标题
        descTextView.setText(String.valueOf(descr));

        // 文案
        String discountDescDesc = "";
        // A wherevalue of 0 (no limit) shows no threshold number. Any other value is appended as
        // its number, so 100 gives text that begins with "100".
        if (wherevalue == 0) {
            discountDescDesc = "";
        } else if (cardmode == 1) {
            discountDescDesc += wherevalue;
            discountDescDesc += "";
        } else if (cardmode == 18) {
            discountDescDesc += wherevalue;
            discountDescDesc += "";
        } else {
            discountDescDesc += wherevalue;
            discountDescDesc += "";
        }
        discountDescTextView.setText(String.valueOf(discountDescDesc));

        // 折扣，抵扣金额
        if (ctype == 2) {
            setFormattedDiscount(discountTextView, cdiscount * 10, "");
            discountUnitTextView.setText("");
        } else if (ctype == 3) {
            if (cardmode == 1) {
                setFormattedDiscount(discountTextView, cdiscount, "");
                discountUnitTextView.setText("");
            } else if (cardmode == 18) {
                setFormattedDiscount(discountTextView, cdiscount, "");
                discountUnitTextView.setText("");
            } else {
                setFormattedDiscount(discountTextView, cdiscount, "");
                discountUnitTextView.setText("");
            }
        } else {
            setFormattedDiscount(discountTextView, cdiscount, "");
            discountUnitTextView.setText("");
        }

    }

    /**
     * Formats value with the DecimalFormat pattern given as charType. A result of 4 or more
     * characters gets size 28 and a shorter one gets 33, converted to pixels by DensityUtil.toPx.
     * For example, "8.5" gets 33 and "12.5" gets 28.
     */
    private void setFormattedDiscount(TextView textView, double value, String charType) {
        DecimalFormat df = new DecimalFormat(charType);
        String disCount = df.format(value);
        int tvDiscountSize;
        // 大小确定
        if (disCount.length() >= 4) {
            tvDiscountSize = 28;
        } else {
            tvDiscountSize = 33;
        }
        textView.setText(
                SpanBuilder.of(disCount)
                        .setFontSize((int) DensityUtil.toPx(tvDiscountSize))
                        .create()
        );
    }

}
