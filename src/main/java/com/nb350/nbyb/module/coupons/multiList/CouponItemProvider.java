/*
 * Binds one coupon row of the list. It reads a coupon bean and sets the row's title, description,
 * date range, spend-threshold text, discount figure with its unit, and a used or expired stamp.
 * MultiListAdapter registers it for MultiListItem.TYPE_COUPON, so every item from convertToItems
 * is drawn here. The discount figure goes through setDiscountText, which picks a smaller font for
 * longer numbers.
 */
package com.nb350.nbyb.module.coupons.multiList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.DensityUtil;
import com.zenrovan.rxtools.SpanBuilder;

import java.text.DecimalFormat;

public class CouponItemProvider extends BaseItemProvider<MultiListItem, BaseViewHolder> {

    @Override
    public int viewType() {
        return MultiListItem.TYPE_COUPON;
    }

    @Override
    public int layout() {
        return R.layout.coupons_multilist_cellitem;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiListItem item, int position) {
        coupon_center.PagaBean.ListBean bean = item.data.bean;

        TextView title = (TextView) helper.getView(R.id.tv_title);
        TextView desc = (TextView) helper.getView(R.id.tv_desc);
        TextView time = (TextView) helper.getView(R.id.tv_time);
        TextView discount = (TextView) helper.getView(R.id.tv_discount);
        TextView discountUnit = (TextView) helper.getView(R.id.tv_discountUnit);
        TextView discountDesc = (TextView) helper.getView(R.id.tv_discountDesc);
        ImageView statusImg = (ImageView) helper.getView(R.id.iv_statusImg);

        int type = bean.getType();//类型：2.折扣券,3.金额抵用券
        bean.getUsetype();
        int cardmode = bean.getCardmode();//1：余额抵用券，18：牛币抵用券
        double discountValue = bean.getDiscount();//抵用金额/折扣
        int wherevalue = bean.getWherevalue();//使用门槛值
        bean.getWheretype();
        int status = bean.getStatus();//状态：1.未使用 2.使用 3.失效
        bean.getMode();
        bean.getUsebizid();
        bean.getRemark();//备注
        String descr = bean.getDescr();//描述
        String name = bean.getName();//名称
        String starttime = bean.getStarttime();//开始时间
        String endtime = bean.getEndtime();//结束时间

        // The row's selected state drives its look: unused rows are unselected with no stamp,
        // while used and expired rows are selected and show different stamp images.
        if (status == 1) {// 1.未使用 2.使用 3.失效
            helper.itemView.setSelected(false);
            statusImg.setVisibility(View.GONE);
        } else if (status == 2) {
            helper.itemView.setSelected(true);
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setBackgroundResource(R.drawable.coupons_img_used);
        } else if (status == 3) {
            helper.itemView.setSelected(true);
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setBackgroundResource(R.drawable.coupons_img_nouse);
        }

        // Both ends of the range are shown as yyyy.MM.dd, joined by " 至 ".
        time.setText(String.valueOf(DateUtils2.formatDateString(starttime, "yyyy.MM.dd") + " 至 " + DateUtils2.formatDateString(endtime, "yyyy.MM.dd")));

        // All three branches set the same name text.
        if (cardmode == 1) {//1：余额抵用券
            title.setText(String.valueOf(name));
        } else if (cardmode == 18) {//18：牛币抵用券
            title.setText(String.valueOf(name));
        } else {
            title.setText(String.valueOf(name));
        }

        desc.setText(String.valueOf(descr));

        // A threshold of 0 reads "无门槛". Otherwise the unit follows cardmode: 50 with cardmode 1
        // gives "满50元使用", with cardmode 18 gives "满50牛币使用", and with any other cardmode gives
        // "满50使用".
        if (wherevalue == 0) {
            discountDesc.setText("无门槛");
        } else {
            if (cardmode == 1) {//1：余额抵用券
                discountDesc.setText(String.valueOf("满" + wherevalue + "元使用"));
            } else if (cardmode == 18) {//18：牛币抵用券
                discountDesc.setText(String.valueOf("满" + wherevalue + "牛币使用"));
            } else {
                discountDesc.setText(String.valueOf("满" + wherevalue + "使用"));
            }
        }

        // A percentage discount is scaled by 10 and always keeps one decimal, so 0.8 becomes "8.0"
        // with unit "折". Amount coupons use "#.#", which drops a zero fraction: 20.0 shows "20"
        // and 12.5 shows "12.5". The unit is "元", "牛币" or empty, depending on cardmode.
        if (type == 2) {//2.折扣券
            setDiscountText(discount, discountValue * 10, "#.0");
            discountUnit.setText("折");
        } else if (type == 3) {//3.金额抵用券
            if (cardmode == 1) {//1：余额抵用券
                setDiscountText(discount, discountValue, "#.#");
                discountUnit.setText("元");
            } else if (cardmode == 18) {//18：牛币抵用券
                setDiscountText(discount, discountValue, "#.#");
                discountUnit.setText("牛币");
            } else {
                setDiscountText(discount, discountValue, "#.#");
                discountUnit.setText("");
            }
        } else {
            setDiscountText(discount, discountValue, "#.#");
            discountUnit.setText("");
        }
    }

    /**
     * Texts of four or more characters get size 28 and shorter ones get size 33, passed through
     * DensityUtil.toPx. For example, "100" stays at 33, while "1000" or "12.5" drop to 28.
     */
    private void setDiscountText(TextView tvDiscount, double discountValue, String pattern) {
        String txt = new DecimalFormat(pattern).format(discountValue);
        // 数值较长时使用较小字号
        int textSize;
        if (txt.length() >= 4) {
            textSize = 28;
        } else {
            textSize = 33;
        }
        tvDiscount.setText(SpanBuilder.of(txt)
                .setFontSize((int) DensityUtil.toPx(textSize))
                .create());
    }

    /**
     * Only delegates to the base click handling.
     */
    @Override
    public void onClick(BaseViewHolder helper, MultiListItem data, int position) {
        super.onClick(helper, data, position);
    }
}
