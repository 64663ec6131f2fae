/*
 * Shows hot-selling courses as a vertical list whose rows all use the layout and views of one
 * shared HotSellListItem. The constructor installs the layout manager, registers the adapter as
 * its own click listener and attaches it to the given RecyclerView, so creating the adapter is
 * enough to wire the list. convert draws each row, and a tap opens the course room for that row's
 * bizInt.
 */
package com.nb350.nbyb.v160.home.header.hot_sell;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

/**
 * 首页头部热卖 列表
 */
class HotSellListAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private final Activity activity;
    private HotSellListItem listItem;

    HotSellListAdapter(HotSellListItem listItem, Activity activity, RecyclerView recyclerView) {
        super(listItem.getLayoutId());
        this.listItem = listItem;

        this.activity = activity;

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setOnItemClickListener(this);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean item) {
        // The single shared listItem is re-bound to this row's views before bindData writes into
        // them; without this its fields would still point at whichever row was drawn last.
        listItem.onBindView(helper.itemView);
        // Fixed margins of 15dp at the sides, 12dp on top and none below are applied again on
        // every bind, so recycled rows keep the same spacing.
        ViewMarginUtil.setMargins(helper.itemView, new Rect(DensityUtil.dp(15), DensityUtil.dp(12), DensityUtil.dp(15), DensityUtil.dp(0)));
        listItem.bindData(item, null, helper.getLayoutPosition());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pstbiz_pagelist.ListBean item = this.getData().get(position);
        listItem.openCourseRoom(activity, item.bizInt);
    }
}
