/*
 * Adapter for the recommend grid that turns one section's page into rows and dispatches each row
 * to CardProvider or TitleProvider by its itemType. The fragment calls buildItems once per reply
 * and then sets or appends the returned rows; the providers get weak references to the activity
 * and fragment, so the adapter holds neither strongly.
 */
package com.nb350.nbyb.module.live.recommend;

import android.app.Activity;
import android.graphics.Rect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MultiListAdapter extends MultipleItemRvAdapter<ListItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;
    private final WeakReference<LiveRecommendFragment> fragmentRef;

    public MultiListAdapter(Activity activity, LiveRecommendFragment fragment) {
        super(null);
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);

        // Called after both fields are set, because it triggers registerItemProvider, which reads
        // them.
        finishInitialize();
    }

    public List<ListItem> buildItems(RecommendSequence.RecommendEntry entry,
                                     List<pstbiz_pagelist.ListBean> list) {

        List<ListItem> items = new ArrayList<>();

        // A null entry yields cards with no title row.
        if (entry != null) {
            TitleData title = new TitleData();
            title.title = entry.name;
            title.channelId = entry.index;
            ListItem titleItem = new ListItem(title);
            items.add(titleItem);
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        for (int i = 0; i < list.size(); i++) {
            Rect padding;

            // Even positions are left-column cards with the wider padding on the outer left, odd
            // ones right-column with it on the outer right, so index 3 gets 4dp left and 14dp
            // right; this pairing relies on the title row before them filling a whole line.
            if (i % 2 == 0) {
                padding = new Rect(DensityUtil.dp(14), DensityUtil.dp(10), DensityUtil.dp(4), DensityUtil.dp(10));
            } else {
                padding = new Rect(DensityUtil.dp(4), DensityUtil.dp(10), DensityUtil.dp(14), DensityUtil.dp(10));
            }

            CardData card = new CardData();
            card.item = list.get(i);
            card.padding = padding;

            // Only cards of the default section are highlighted.
            if (entry != null && RecommendSequence.DEFAULT_CHANNEL_CODE.equals(entry.pstCode)) {
                card.highlighted = true;
            } else {
                card.highlighted = false;
            }

            ListItem cardItem = new ListItem(card);
            items.add(cardItem);
        }

        return items;
    }

    @Override
    protected int getViewType(ListItem item) {
        return item.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CardProvider(activityRef));
        mProviderDelegate.registerProvider(new TitleProvider(fragmentRef));
    }
}
