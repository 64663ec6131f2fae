/*
 * Shows lecturer search hits in a single-column vertical list and opens a lecturer's home page
 * when a row is tapped. The constructor configures the given RecyclerView and attaches the adapter
 * to it, so creating the adapter is enough to make the list live. A single shared TeacherListItem
 * lays out and binds every row.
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
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.comm.item.TeacherListItem;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class TeacherListAdapter extends BaseQuickAdapter<SearchBean.MediaOwners.ListBean, BaseViewHolder> {

    private final RecyclerView recyclerView;
    private final TeacherListItem item;

    TeacherListAdapter(Activity activity, RecyclerView rv,final TeacherListItem item) {
        super(item.getLayoutId());
        this.recyclerView = rv;
        this.item=item;
        // A GridLayoutManager with one span behaves as a plain vertical list.
        rv.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL,false));
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bizInt is handed to openTeacherHome together with the activity.
                SearchBean.MediaOwners.ListBean bean = getData().get(position);
                item.openTeacherHome(activity,bean.getBizInt());
            }
        });
        rv.setAdapter(this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchBean.MediaOwners.ListBean bean) {
        // The shared item is attached to this row's view before binding, so each bind writes into
        // the row currently being shown.
        item.attach(helper.itemView);
        item.bindSearchResult(bean);
    }


    @Override
    public void setNewData(@Nullable List<SearchBean.MediaOwners.ListBean> data) {
        super.setNewData(data);
        // A null or empty list installs an empty view with an icon and the no-data text.
        // super.setNewData runs first, so the old rows are already gone.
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
