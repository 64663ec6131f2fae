/*
 * Carries one coupon row: the coupon bean, whether it matches the preselected coupon, and whether
 * it belongs to the usable list.
 */
package com.nb350.nbyb.module.courseorder.couponsDialog.multiList;

import com.nb350.nbyb.bean.user.coupon_use;

/**
 * 定义实体数据类
 */
public class CouponItemData {

    public coupon_use.ListBean coupon;

    // 是否已选中
    public boolean selected;

    public boolean isUnused;
}
