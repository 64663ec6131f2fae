/*
 * Shows recommended lecturers from a page-list response in a single-column vertical list and opens
 * a lecturer's home page on tap. It is built like the search-result adapter: the constructor sets
 * the layout manager, the animation and the click handler and attaches itself to the RecyclerView.
 * One TeacherListItem binds every row through bindPageItem.
 */
package com.nb350.nbyb.v150.search.content.teacher;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.TeacherListItem;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class TeacherRecommendAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean,BaseViewHolder> {


    private final TeacherListItem item;
    private final RecyclerView recyclerView;

    TeacherRecommendAdapter(Activity activity, RecyclerView rv, final TeacherListItem item) {
        super(item.getLayoutId());
        this.item = item;
        this.recyclerView=rv;
        rv.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pstbiz_pagelist.ListBean bean = getData().get(position);
                // bizInt is read directly as a field of the page-list bean and passed to
                // openTeacherHome.
                item.openTeacherHome(activity,bean.bizInt);
            }
        });
        rv.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean bean) {
        // The one shared item is reattached to each row's view before its bean is bound.
        item.attach(helper.itemView);
        item.bindPageItem(bean);
    }

    @Override
    public void setNewData(@Nullable List<pstbiz_pagelist.ListBean> data) {
        super.setNewData(data);
        // An empty or null list installs an empty view with an icon and the no-data text. The list
        // has already been replaced, so old rows do not stay beside it.
        if (data == null || data.size() == 0) {
            setEmptyView(
                    new EmptyView.Builder(recyclerView)
                            .setIconRes(R.drawable.empty_img_cmty)
                            .setText("暂无数据")
                            .build()
                            .create()
            );
        }
    }
}
