/*
 * Binds card rows of the recommend list and handles their clicks: the adapter registers it for
 * ListItem.TYPE_CARD, convert applies the padding precomputed in CardData and hands the room entry
 * and highlight flag to a LiveCardRenderer, and a click opens that room through the same renderer.
 * The activity is held weakly, so clicks after it is collected do nothing.
 */
package com.nb350.nbyb.module.live.recommend;

import android.app.Activity;
import android.graphics.Rect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.old.live.LiveCardRenderer;

import java.lang.ref.WeakReference;

public class CardProvider extends BaseItemProvider<ListItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;
    private LiveCardRenderer cardHelper;

    public CardProvider(WeakReference<Activity> activityRef) {
        cardHelper = new LiveCardRenderer();
        this.activityRef = activityRef;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        CardData card = listItem.card;
        Rect padding = card.padding;
        baseViewHolder.itemView.setPadding(
                padding.left,
                padding.top,
                padding.right,
                padding.bottom
        );


        cardHelper.bindCell(baseViewHolder, card.item, card.highlighted);
    }

    @Override
    public void onClick(BaseViewHolder helper, ListItem item, int position) {
        // Both the reference and its target are checked, since the activity may be collected while
        // the row is still on screen.
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            pstbiz_pagelist.ListBean roomData = item.card.item;
            cardHelper.openRoom(activity, roomData);
        }
    }

    @Override
    public int viewType() {
        return ListItem.TYPE_CARD;
    }

    @Override
    public int layout() {
        return cardHelper.getLayoutId();
    }
}
