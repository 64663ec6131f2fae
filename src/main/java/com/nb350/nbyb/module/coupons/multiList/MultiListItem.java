/*
 * One list entry holding coupon data; its view type defaults to the coupon row type.
 */
package com.nb350.nbyb.module.coupons.multiList;

public class MultiListItem {
    public static final int TYPE_COUPON = 1001;

    public int itemType = TYPE_COUPON;
    public CouponItemData data;

    public MultiListItem(CouponItemData data) {
        this.data = data;
    }
}
