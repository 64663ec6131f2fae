/*
 * Shows recommended courses in a single-column vertical list and opens the course's room when a
 * row is tapped. The adapter is its own click listener. The constructor sets animation, click
 * handling and layout manager and attaches the adapter to the given RecyclerView, so only
 * setNewData is needed afterwards. A single CourseListItem controller draws every row.
 */
package com.nb350.nbyb.v150.search.content.course;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.course.CourseListItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Kept because the click handler needs it to open a room.
     */
    private final Activity activity;
    private final CourseListItem itemController;
    private final RecyclerView recyclerView;

    public CourseListAdapter(Activity activity, RecyclerView recyclerView, CourseListItem itemController) {

        super(itemController.getLayoutId());

        this.activity = activity;
        this.itemController = itemController;
        this.recyclerView = recyclerView;

        openLoadAnimation(BaseQuickAdapter.SCALEIN);

        setOnItemClickListener(this);

        // A grid with one column lays rows out as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false));

        recyclerView.setAdapter(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean bean) {

        // The shared controller is attached to this row's view before padding and binding, since
        // the same object draws every row.
        this.itemController.attach(helper.itemView);

        // 14dp horizontal and 10dp vertical padding, in pixels.
        this.itemController.applyPadding(new Rect(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10))
        );

        this.itemController.bindPageResult(bean, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData(), and the bizInt value identifies the room to open.
        pstbiz_pagelist.ListBean bean = getData().get(position);
        itemController.openRoom(activity, bean.bizInt);
    }

    @Override
    public void setNewData(@Nullable List<pstbiz_pagelist.ListBean> data) {
        super.setNewData(data);

        // Only a null or empty list installs the placeholder, which uses the course icon and its
        // own text, different from the search-result adapter. A new placeholder is built each
        // time.
        if (null == data || data.size() == 0)
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_course)
                    .setText("敬请期待")
                    .build()
                    .create());

    }
}
