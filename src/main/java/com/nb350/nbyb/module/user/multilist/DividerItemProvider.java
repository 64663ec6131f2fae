/*
 * Item provider for TYPE_DIVIDER rows: the adapter routes divider ListItems here, and the row is
 * drawn entirely by its layout, with no binding of per-item data.
 */
package com.nb350.nbyb.module.user.multilist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserActivity;

import java.lang.ref.WeakReference;

public class DividerItemProvider extends BaseItemProvider<ListItem, BaseViewHolder> {


    public DividerItemProvider(WeakReference<UserActivity> activityRef) {
        this.activityRef = activityRef;
    }

    private final WeakReference<UserActivity> activityRef;

    @Override
    public void convert(BaseViewHolder helper, ListItem data, int position) {
        DividerItem dividerItem = data.divider;
        if (dividerItem == null) {
            return;
        }
    }

    @Override
    public int viewType() {
        // Must match the itemType that ListItem's divider constructor sets, or divider rows find
        // no provider.
        return ListItem.TYPE_DIVIDER;
    }

    @Override
    public int layout() {
        return R.layout.user2_item_divider;
    }


}
