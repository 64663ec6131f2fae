/*
 * Renders one coupon card in the coupon picker from a CouponListItem. convert unwraps the
 * CouponItemData and reads the coupon bean. It then fills the row's views with the title,
 * description, validity dates, threshold text and discount amount. Usable coupons (isUnused) show
 * their chosen state on the tick image, while the others mark the card view as selected to switch
 * its look. The discount figure goes through setFormattedDiscount, which sizes the text by its
 * formatted length, and viewType ties this provider to CouponListItem.ITEM_TYPE_COUPON so coupon
 * rows are routed here.
 */
package com.nb350.nbyb.module.courseorder.couponsDialog.multiList;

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

/**
 * 普通item Provider
 */
public class CouponItemProvider extends BaseItemProvider<CouponListItem, BaseViewHolder> {

    private String tag;

    public CouponItemProvider(String tag) {
        this.tag = tag;
    }

    /**
     * 将优惠金额自动调整字号大小
     * @param tv              设置的控件
     * @param discountMoney   优惠金额
     * @param space           格式化模式
     */
    private void setFormattedDiscount(TextView tv, double discountMoney, String space){
        // The pattern is parsed here, so a malformed pattern throws IllegalArgumentException
        // before anything is shown.
        DecimalFormat df = new DecimalFormat(space);
        String s = df.format(discountMoney);

        // Longer text gets the smaller size so it fits the card: a formatted "1000" (4 chars) is
        // drawn at 28 sp, "100" at 33 sp. The sp value is converted to pixels for the span.
        final int mainTextSize = s.length() >= 4 ? 28 : 33;
        CharSequence styledText = SpanBuilder.of(s).setFontSize(DensityUtil.sp2px(mainTextSize))
                .create();
        tv.setText(styledText);
    }

    @Override
    public void convert(BaseViewHolder holder, CouponListItem data, int position) {
        //将数据取出来，操作view
        CouponItemData itemData = data.couponData;
        coupon_use.ListBean coupon = itemData.coupon;

        final TextView tv_title = holder.getView(R.id.tv_title);
        final TextView tv_desc = holder.getView(R.id.tv_desc);
        final TextView tv_time = holder.getView(R.id.tv_time);
        final TextView tv_discount = holder.getView(R.id.tv_discount);
        final TextView tv_discountUnit = holder.getView(R.id.tv_discountUnit);
        final TextView tv_discountDesc = holder.getView(R.id.tv_discountDesc);
        final ImageView iv_statusImg = holder.getView(R.id.iv_statusImg);
        final CardView cv_content = holder.getView(R.id.cv_content);
        final ImageView iv_selectImg = holder.getView(R.id.iv_selectImg);

        // type decides how the discount is displayed further down: type 2 is scaled by ten, every
        // other type uses the value as is.
        int type = coupon.getType();
        coupon.getUsetype();
        int cardMode = coupon.getCardmode();

        double discount = coupon.getDiscount();

        int wherevalue = coupon.getWherevalue();
        coupon.getWheretype();

        coupon.getStatus();
        coupon.getMode();
        coupon.getUsebizid();
        coupon.getRemark();

        String descr = coupon.getDescr();

        String name = coupon.getName();

        String timeStr;
        // 优惠券有效时间
        String starttime = coupon.getStarttime();
        String endtime = coupon.getEndtime();

        //待使用的优惠券反显到可选样式
        if (itemData.isUnused){
            iv_selectImg.setSelected(itemData.selected);
        }

        //区分可使用优惠券与不可使用优惠券界面显示状态
        if (itemData.isUnused){
            cv_content.setSelected(false);
            iv_statusImg.setVisibility(View.GONE);
        }else{
            cv_content.setSelected(true);
            iv_statusImg.setVisibility(View.GONE);
        }

        //日期拼接
        timeStr = DateUtils2.formatDateString(starttime,"yyyy.MM.dd")
                + ""
                + DateUtils2.formatDateString(endtime,"yyyy.MM.dd");
        tv_time.setText(String.valueOf(timeStr));

        //+++++++++++++++++++++++++++++++++++++++++++界面文字展示+++++++++++++++++++++++++++++++++++++++++++
        //优惠券标题
        if (cardMode == 1){
            tv_title.setText(String.valueOf(name));
        }else if (cardMode == 18){
            tv_title.setText(String.valueOf(name));
        }else{
            tv_title.setText(String.valueOf(name));
        }

        tv_desc.setText(String.valueOf(descr));

        // A threshold value of 0 leaves the condition text empty; otherwise the text is built from
        // wherevalue for every card mode.
        if (wherevalue == 0){
            tv_discountDesc.setText("");
        }else{
            if (cardMode == 1){
                tv_discountDesc.setText(String.valueOf(""+wherevalue+""));
            }else if (cardMode == 18){
                tv_discountDesc.setText(String.valueOf(""+wherevalue+""));
            }else{
                tv_discountDesc.setText(String.valueOf(""+wherevalue+""));
            }
        }
        //+++++++++++++++++++++++++++++++++++++++++++优惠券金额处理+++++++++++++++++++++++++++++++++++++++++++
        if (type == 2){
            // For type 2 the stored value is multiplied by ten before formatting, so a discount of
            // 0.85 is formatted from 8.5.
            setFormattedDiscount(tv_discount,discount * 10, "");
            tv_discountUnit.setText("");
        }else if(type == 3){
            if (cardMode == 1){
                setFormattedDiscount(tv_discount,discount, "");
                tv_discountUnit.setText("");
            }else if (cardMode == 18){
                setFormattedDiscount(tv_discount,discount, "");
                tv_discountUnit.setText("");
            }else{
                setFormattedDiscount(tv_discount,discount, "");
                tv_discountUnit.setText("");
            }
        }else{
            setFormattedDiscount(tv_discount,discount, "");
            tv_discountUnit.setText("");
        }
    }

    @Override
    public int layout() {
        return R.layout.courseorder_coupondialog_listitem;
    }

    @Override
    public int viewType() {
        // getViewType returns each item's itemType, which defaults to this same constant, so
        // coupon rows are matched to this provider.
        return CouponListItem.ITEM_TYPE_COUPON;
    }
}
