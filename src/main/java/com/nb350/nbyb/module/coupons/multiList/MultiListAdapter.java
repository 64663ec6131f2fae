/*
 * Multi-type list adapter whose only registered provider is CouponItemProvider. It also turns
 * server coupon beans into list items, each of which reports TYPE_COUPON as its view type.
 */
package com.nb350.nbyb.module.coupons.multiList;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.user.coupon_center;

import java.util.ArrayList;
import java.util.List;

public class MultiListAdapter extends MultipleItemRvAdapter<MultiListItem, BaseViewHolder> {
    public MultiListAdapter() {
        super(null);
        // Called in the constructor so that registerItemProvider has run before any row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(MultiListItem item) {
        return item.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CouponItemProvider());
    }

    /**
     * A null list yields an empty list, which CouponsFragment then treats as an empty first page.
     * Otherwise each bean becomes one coupon item, in the same order.
     */
    public List<MultiListItem> convertToItems(List<coupon_center.PagaBean.ListBean> data) {
        if (data == null) {
            return new ArrayList<>();
        }

        ArrayList<MultiListItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CouponItemData itemData = new CouponItemData();
            itemData.bean = data.get(i);

            MultiListItem listItem = new MultiListItem(itemData);
            items.add(listItem);
        }

        return items;
    }
}
