/*
 * Per-row state for the coupon list: the coupon bean plus the selected and selectable flags.
 * MultiListAdapter.convertToItems sets them and CouponItemProvider reads them.
 */
package com.nb350.nbyb.module.recharge.couponsDialog.multiList;

import com.nb350.nbyb.bean.user.coupon_use;

public class MultiListItemData {
    public coupon_use.ListBean coupon;
    // 是选中状态还是未选中状态
    public boolean selected;
    // 是否可选（即是否可用）
    public boolean selectable;
}
