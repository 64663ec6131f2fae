/*
 * A list row that wraps MultiListItemData with a view type. The type defaults to the coupon type,
 * which CouponItemProvider.viewType also returns.
 */
package com.nb350.nbyb.module.recharge.couponsDialog.multiList;

public class MultiListItem {
    // 优惠券
    public static final int VIEW_TYPE_COUPON = 1001;

    public int itemType = VIEW_TYPE_COUPON;
    public MultiListItemData data;

    public MultiListItem(MultiListItemData data) {
        this.data = data;
    }
}
