/*
 * Sets up a one-column vertical course list on a RecyclerView and turns course beans into list
 * items. The constructor wires the layout manager, span lookup, load animation and itself as the
 * adapter. buildItems produces items that the caller hands to setNewData or addData. applyFilter
 * pushes a filter map into every current item and rebinds, and setNewData shows an empty
 * placeholder when no courses arrive.
 */
package com.nb350.nbyb.v160.course.other.multiList;

import android.app.Activity;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程中心的列表
 */
public class MultiAdapter extends MultipleItemRvAdapter<MultiItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;
    private final RecyclerView recyclerView;

    /**
     * The weak activity reference and the RecyclerView are stored before finishInitialize, which
     * runs registerItemProvider, because the provider is built from activityRef.
     */
    public MultiAdapter(Activity activity, RecyclerView recyclerView) {
        super(null);
        this.recyclerView = recyclerView;
        this.activityRef = new WeakReference<>(activity);

        finishInitialize();
        // 设置列数和排列方向
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Every item's spanSize defaults to 1 in a one-column grid, so each card spans the full
        // width.
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                MultiItem item = getData().get(position);
                return item.spanSize;
            }
        });
        openLoadAnimation(SCALEIN);
        recyclerView.setAdapter(this);
    }

    /**
     * 组装 MultiItem
     */
    public List<MultiItem> buildItems(List<pstbiz_pagelist.ListBean> courseList) {
        // Null input yields an empty list. Each course gets 15dp left and right and 6dp top and
        // bottom margins and no filter, so three courses give three items.
        if (courseList == null) {
            courseList = new ArrayList<>();
        }

        List<MultiItem> courses = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
            pstbiz_pagelist.ListBean course = courseList.get(i);
            MultiItemData courseData = new MultiItemData();
            courseData.course = course;
            courseData.padding = new Rect(
                    DensityUtil.dp(15),
                    DensityUtil.dp(6),
                    DensityUtil.dp(15),
                    DensityUtil.dp(6));
            courseData.filterMap = null;

            courses.add(new MultiItem(courseData));
        }
        return courses;
    }

    @Override
    protected int getViewType(MultiItem item) {
        return item.viewType;
    }

    /**
     * 应用筛选
     */
    public void applyFilter(Map<String, Integer> filterMap) {
        // Every current item gets the same map reference, while items built afterwards start with
        // a null filter until this is called again.
        for (MultiItem item : getData()) {
            item.data.filterMap = filterMap;
        }
        notifyDataSetChanged();
    }

    /**
     * 注册
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CourseHomeItemProvider(activityRef));
    }

    @Override
    public void setNewData(@Nullable List<MultiItem> data) {
        super.setNewData(data);
        // Only a null or zero-size list installs the no-courses placeholder, and a fresh one is
        // built on each such call.
        if (data == null || data.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_course)
                    .setText("暂无课程")
                    .build()
                    .create());
        }
    }
}
