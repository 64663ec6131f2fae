/*
 * Adapter for the two-column room grid. buildItems wraps each room bean with margins for its
 * column and the recommended flag. convert applies those margins, then passes the cell to the
 * shared LiveCardRenderer for binding. A click on a cell opens that room through the same
 * renderer.
 */
package com.nb350.nbyb.old.live;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

class LiveListAdapter extends BaseQuickAdapter<LiveListItem, BaseViewHolder> {
    private LiveCardRenderer cardRenderer;

    private Activity activity;

    LiveListAdapter(Activity activity, LiveCardRenderer itemRender) {
        super(itemRender.getLayoutId());
        this.activity = activity;
        this.cardRenderer = itemRender;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListItem item) {
        // Margins are set on every bind because a recycled view can move between the left and
        // right column.
        ViewMarginUtil.setMargins(helper.itemView, item.rect);
        cardRenderer.bindCell(helper, item.bean, item.recommended);
    }

    /**
     * A null list yields an empty list, which clears the grid.
     */
    public List<LiveListItem> buildItems(List<pstbiz_pagelist.ListBean> listBeans, boolean recommended) {
        List<LiveListItem> items = new ArrayList<>();
        if (listBeans == null) {
            return items;
        }

        for (int i = 0; i < listBeans.size(); i++) {
            Rect rect;
            // Even indexes are the left column (14dp outside, 4dp inside), odd the right (4dp
            // inside, 14dp outside). Items 0 and 1 give 14|4 and 4|14, so edges get 14dp and the
            // gap between columns is 8dp. The 10dp top and bottom give 20dp between rows.
            if (i % 2 == 0) {
                rect = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
            } else {
                rect = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(10));
            }

            items.add(new LiveListItem(listBeans.get(i), rect, recommended));
        }

        return items;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // position indexes getData(), the room list alone, so the bean matches the tapped cell.
        pstbiz_pagelist.ListBean bean = getData().get(position).bean;
        cardRenderer.openRoom(activity, bean);
    }
}
