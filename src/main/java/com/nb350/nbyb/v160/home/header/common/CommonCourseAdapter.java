/*
 * Shows course entries in a vertical RecyclerView, handing each row's layout, binding and click
 * navigation to a shared CourseHomeItem. The constructor sets the layout manager, click listener
 * and itself as adapter on the given RecyclerView, so creating it is enough to attach it. Rows
 * come from setNewData calls made by the owning view.
 */
package com.nb350.nbyb.v160.home.header.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.course.CourseHomeItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

/**
 * 课程列表适配器
 */
class CommonCourseAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private final Activity activity;
    /**
     * One helper serves every row: convert first points it at the current row's view and then
     * gives it that row's item.
     */
    private CourseHomeItem courseItem;

    CommonCourseAdapter(CourseHomeItem courseItem, Activity activity, RecyclerView recyclerView) {
        super(courseItem.getLayoutId());
        this.courseItem = courseItem;
        this.activity = activity;

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setOnItemClickListener(this);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, pstbiz_pagelist.ListBean item) {
        courseItem.onBindView(viewHolder.itemView);
        // Margins are 15dp left and right, 12dp top and 0dp bottom, so consecutive rows are
        // separated by 12dp.
        ViewMarginUtil.setMargins(viewHolder.itemView, new Rect(DensityUtil.dp2px(15), DensityUtil.dp2px(12), DensityUtil.dp2px(15), DensityUtil.dp2px(0)));
        courseItem.bindPageList(item, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked entry's bizInt is taken as the room id passed to openRoom.
        int cid = getData().get(position).bizInt;
        courseItem.openRoom(activity, cid);
    }
}
