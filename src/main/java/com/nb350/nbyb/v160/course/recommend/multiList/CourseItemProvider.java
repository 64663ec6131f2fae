/*
 * Draws the full-width course rows of the recommendation list and handles taps on them. convert
 * reads the item, status map and margins from the row's CourseItemData, and onClick opens the
 * course room through the activity reference. One CourseHomeItem serves every row, so it is
 * pointed at each row's view before that row is filled.
 */
package com.nb350.nbyb.v160.course.recommend.multiList;

import android.app.Activity;
import android.graphics.Rect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.comm.item.course.CourseHomeItem;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * [章课程]的 provider
 */
class CourseItemProvider extends BaseItemProvider<MultiItem, BaseViewHolder> {
    private final WeakReference<Activity> activityRef;
    private CourseHomeItem courseView = new CourseHomeItem();

    CourseItemProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public int viewType() {
        return MultiItem.TYPE_COURSE;
    }

    @Override
    public int layout() {
        return courseView.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItem item, int position) {
        Map<String, Integer> courseStatus = item.courseItem.courseStatus;
        pstbiz_list bizList = item.courseItem.bizItem;
        Rect margins = item.courseItem.margins;
        // Attaches the shared helper to this row's view; this has to happen before bindBizList so
        // the data goes into this row.
        courseView.onBindView(helper.itemView);
        ViewMarginUtil.setMargins(helper.itemView, margins);
        courseView.bindBizList(bizList, courseStatus);
    }

    @Override
    public void onClick(BaseViewHolder helper, MultiItem item, int position) {
        Activity activity = activityRef.get();
        // The activity is only weakly held; once it has been collected, the tap is ignored.
        if (activity != null) {
            int bizInt = item.courseItem.bizItem.bizInt;
            courseView.openRoom(activity, bizInt);
        }
    }
}
