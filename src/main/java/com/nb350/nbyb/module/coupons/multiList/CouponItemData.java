/*
 * Wraps one server coupon bean so it can be carried inside a MultiListItem.
 */
package com.nb350.nbyb.module.coupons.multiList;

import com.nb350.nbyb.bean.user.coupon_center;

public class CouponItemData {
    public coupon_center.PagaBean.ListBean bean;
}
