/*
 * Wraps a CouponItemData with a view-type tag so the multi-type adapter can pick the row's
 * provider.
 */
package com.nb350.nbyb.module.courseorder.couponsDialog.multiList;

/**
 * MultipleItemRvAdapter 使用的列表项
 */
public class CouponListItem {

    public static final int ITEM_TYPE_COUPON = 1001;


    /**
     * 当前item的类型
     */
    public int itemType = ITEM_TYPE_COUPON;

    public CouponItemData couponData;

    public CouponListItem(CouponItemData couponData) {
        this.couponData = couponData;
    }
}
