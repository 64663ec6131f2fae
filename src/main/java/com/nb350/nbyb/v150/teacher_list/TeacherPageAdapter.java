/*
 * Vertical list adapter for teacher rows of a paged result, where one TeacherListItem supplies the
 * row layout and draws each row. Each bind first attaches that item to the row view, then fills it
 * from the bean, and a row tap passes the bean's bizInt to the same item to open the teacher's
 * home page. The constructor sets the layout manager, listener and animation and installs itself
 * on the given RecyclerView.
 */
package com.nb350.nbyb.v150.teacher_list;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.TeacherListItem;

class TeacherPageAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {

    /**
     * One binder shared by all rows, so it must be attached to a row's view before each bind.
     */
    private final TeacherListItem itemBinder;

    TeacherPageAdapter(TeacherListActivity activity, RecyclerView recyclerView, TeacherListItem itemBinder) {
        super(itemBinder.getLayoutId());
        this.itemBinder = itemBinder;

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pstbiz_pagelist.ListBean bean = getData().get(position);

                // The row's bizInt is what identifies the teacher whose page is opened.
                itemBinder.openTeacherHome(activity, bean.bizInt);
            }
        });

        // Rows scale in as they appear.
        openLoadAnimation(BaseQuickAdapter.SCALEIN);

        recyclerView.setAdapter(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean item) {
        // Points the shared binder at this row's view before binding, since it may still refer to
        // the previous row.
        itemBinder.attach(helper.itemView);

        itemBinder.bindPageItemDirect(item);
    }

}
