/*
 * Multi-type adapter with a single registered provider. buildItems turns one page response into
 * grid items, giving each card padding based on its index so the two columns get wide outer
 * margins and a narrow gap between them.
 */
package com.nb350.nbyb.module.live.other;

import android.app.Activity;
import android.graphics.Rect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveOtherMultiListAdapter extends MultipleItemRvAdapter<LiveOtherItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;

    public LiveOtherMultiListAdapter(Activity activity) {
        // No initial data is passed. finishInitialize runs registerItemProvider, which needs
        // activityRef, so it must come after the assignment.
        super(null);
        activityRef = new WeakReference<>(activity);
        finishInitialize();
    }

    public List<LiveOtherItem> buildItems(pstbiz_pagelist pageBean, boolean showCover) {
        List<pstbiz_pagelist.ListBean> items = pageBean.list;
        List<LiveOtherItem> mData = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Rect padding;
            // 跨度为2的padding
            if (i % 2 == 0) {
                // 偶数
                padding = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
            } else {
                // 奇数
                padding = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(10));
            }
            mData.add(new LiveOtherItem(new LiveOtherItemData(items.get(i), padding, showCover)));
        }
        return mData;
    }

    @Override
    protected int getViewType(LiveOtherItem entity) {
        // Every built item keeps VIEW_TYPE_LIST, which is the type the single provider registers.
        return entity.viewType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LiveOtherItemProvider(activityRef));
    }
}
