/*
 * Renders and handles taps for VIEW_TYPE_LIST items by delegating to LiveCardRenderer. convert
 * applies the item's padding and binds the card; onClick opens the room using the activity, if it
 * is still reachable.
 */
package com.nb350.nbyb.module.live.other;

import android.app.Activity;
import android.graphics.Rect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.old.live.LiveCardRenderer;

import java.lang.ref.WeakReference;

public class LiveOtherItemProvider extends BaseItemProvider<LiveOtherItem, BaseViewHolder> {

    private LiveCardRenderer cardHelper = new LiveCardRenderer();
    /**
     * Weakly held, so a provider kept alive by the list does not keep the activity alive.
     */
    private final WeakReference<Activity> activityRef;

    public LiveOtherItemProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void convert(BaseViewHolder helper, LiveOtherItem data, int position) {
        LiveOtherItemData holderData = data.data;
        Rect padding = holderData.padding;
        // The padding is set per bind because holders are recycled across items in different
        // columns.
        helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        cardHelper.bindCell(helper, holderData.item, holderData.showCover);
    }

    @Override
    public void onClick(BaseViewHolder helper, LiveOtherItem data, int position) {
        // The referent is cleared once the activity is collected; a tap after that is ignored.
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            pstbiz_pagelist.ListBean item = data.data.item;
            cardHelper.openRoom(activity, item);
        }
    }

    @Override
    public int viewType() {
        return LiveOtherItem.VIEW_TYPE_LIST;
    }

    @Override
    public int layout() {
        // The layout comes from the same renderer that binds it, so the view ids match.
        return cardHelper.getLayoutId();
    }
}
