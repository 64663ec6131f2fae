/*
 * Shows the dynamic-post search results as a single-column list and opens a post's detail page on
 * tap. The constructor sets up the RecyclerView it is given, wires the click handler and installs
 * itself as that view's adapter, so callers only construct it. One HeaderLineItem instance renders
 * every row by being re-attached to each row's view before binding.
 */
package com.nb350.nbyb.v150.search.content.dynamic;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class DynamicAdapter extends BaseQuickAdapter<SearchBean.Dyns.ListBean, BaseViewHolder> {

    private final RecyclerView recyclerView;
    private final HeaderLineItem itemDecorator;

    DynamicAdapter(Activity activity, RecyclerView recyclerView, HeaderLineItem itemDecorator) {
        // The row layout comes from the HeaderLineItem, so the renderer and the adapter use the
        // same view.
        super(itemDecorator.getLayoutId());

        this.recyclerView = recyclerView;
        this.itemDecorator = itemDecorator;

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        // 设置加载动画
        openLoadAnimation(BaseQuickAdapter.SCALEIN);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes getData() directly, and the post's bizInt is the id handed to
                // the detail page.
                SearchBean.Dyns.ListBean item = DynamicAdapter.this.getData().get(position);
                // 跳转到动态详情
                itemDecorator.openDynamicDetail(activity, item.getBizInt());
            }
        });

        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.Dyns.ListBean orderInfo) {
        itemDecorator.attach(helper.itemView);
        itemDecorator.bindSearchDyn(orderInfo);
    }

    @Override
    public void setNewData(@Nullable List<SearchBean.Dyns.ListBean> data) {
        super.setNewData(data);
        // 列表没有数据时显示空状态
        if (data == null || data.size() == 0) {
            View emptyView = new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_cmty)
                    .setText("暂无数据")
                    .build().create();
            setEmptyView(emptyView);
        }
    }

}
