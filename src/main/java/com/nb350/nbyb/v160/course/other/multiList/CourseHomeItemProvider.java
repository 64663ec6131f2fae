/*
 * Renders one course-card row in the course-center list and opens the course when the row is
 * tapped. A single CourseHomeItem is shared by every row. convert re-attaches it to the row's
 * view, then applies the item's margins and binds the course with the current filter map. onClick
 * uses the same helper to open the course, but only while the activity is still alive.
 */
package com.nb350.nbyb.v160.course.other.multiList;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.course.CourseHomeItem;

import java.lang.ref.WeakReference;
import java.util.Map;

class CourseHomeItemProvider extends BaseItemProvider<MultiItem, BaseViewHolder> {

    private CourseHomeItem homeItem = new CourseHomeItem();
    private final WeakReference<Activity> activityRef;

    CourseHomeItemProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItem item, int position) {
        MultiItemData data = item.data;
        pstbiz_pagelist.ListBean course = data.course;
        Map<String, Integer> filterMap = data.filterMap;

        // The shared helper must point at this row's view before margins and data are applied, or
        // they would land on the row bound last.
        homeItem.attach(holder.itemView);
        homeItem.applyMargins(item.data.padding);
        homeItem.bindPageList(course, filterMap);
    }

    @Override
    public void onClick(BaseViewHolder holder, MultiItem item, int position) {
        // The activity is held weakly and may already be collected, in which case the tap is
        // ignored.
        Activity activity = this.activityRef.get();
        if (activity != null && item.viewType == MultiItem.VIEW_TYPE_COURSE) {
            homeItem.openRoom(activity, item.data.course.bizInt);
        }
    }

    @Override
    public int layout() {
        return homeItem.getLayoutId();
    }

    @Override
    public int viewType() {
        return MultiItem.VIEW_TYPE_COURSE;
    }
}
