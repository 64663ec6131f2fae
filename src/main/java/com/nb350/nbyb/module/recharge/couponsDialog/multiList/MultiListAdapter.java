/*
 * A multi-type adapter for the coupon dialog list. convertToItems turns coupon beans into
 * MultiListItem rows and flags the row whose id matches selectedCoupon. registerItemProvider
 * installs CouponItemProvider to draw rows of the coupon view type. convertToItems only builds and
 * returns the list; handing it to the adapter is up to the caller.
 */
package com.nb350.nbyb.module.recharge.couponsDialog.multiList;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.user.coupon_use;

import java.util.ArrayList;
import java.util.List;

public class MultiListAdapter extends MultipleItemRvAdapter<MultiListItem, BaseViewHolder> {

    private String categoryKey;
    private coupon_use.ListBean selectedCoupon;

    public MultiListAdapter(String categoryKey, coupon_use.ListBean selectedCoupon) {
        // The data starts as null. finishInitialize runs only after the fields are assigned,
        // because it triggers registerItemProvider, which reads categoryKey.
        super(null);
        this.categoryKey = categoryKey;
        this.selectedCoupon = selectedCoupon;
        finishInitialize();
    }

    /**
     * A null list returns an empty list. Selectability comes from the categoryKey parameter, not
     * the field: "0" makes every row selectable, and any other key, including null, makes none
     * selectable.
     */
    public List<MultiListItem> convertToItems(List<coupon_use.ListBean> coupons, String categoryKey) {
        if (coupons == null) return new ArrayList<>();

        List<MultiListItem> data = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            coupon_use.ListBean coupon = coupons.get(i);
            MultiListItemData itemData = new MultiListItemData();
            itemData.coupon = coupon;
            // With no selectedCoupon every row is unselected. Otherwise only rows whose id matches
            // it are marked.
            if (selectedCoupon != null && selectedCoupon.getId() == coupon.getId()) {// 是选中的优惠券
                itemData.selected = true;
            } else {
                itemData.selected = false;
            }
            if ("0".equals(categoryKey)) {
                itemData.selectable = true;
            } else {
                itemData.selectable = false;
            }
            data.add(new MultiListItem(itemData));
        }
        return data;
    }

    @Override
    protected int getViewType(MultiListItem multiListItem) {
        // Items built by MultiListItem keep the default VIEW_TYPE_COUPON, so they all resolve to
        // CouponItemProvider.
        return multiListItem.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CouponItemProvider(categoryKey));
    }
}
