/*
 * Shows recommended communities in a single-column vertical list and opens a community's intro
 * when a row is tapped. The constructor sets the layout manager, animation and click handling and
 * attaches the adapter to the given RecyclerView, so after construction only setNewData is needed.
 * Each row is drawn by one shared CommunityItem controller.
 */
package com.nb350.nbyb.v150.search.content.cmty;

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
import com.nb350.nbyb.comm.item.cmty.CommunityItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class CmtyListAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean,BaseViewHolder>{

    private final CommunityItem itemController;
    private final RecyclerView recyclerView;

    public CmtyListAdapter(final Activity activity, RecyclerView recyclerView, final CommunityItem controller) {

        super(controller.getLayoutId());

        this.itemController=controller;
        this.recyclerView=recyclerView;

        // A grid with one column lays rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,1,RecyclerView.VERTICAL,false));

        openLoadAnimation(BaseQuickAdapter.SCALEIN);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes getData(), and bizInt is passed on as a string.
                pstbiz_pagelist.ListBean bean = getData().get(position);

                controller.openCommunityIntro(activity,bean.bizInt + "");

            }
        });

        recyclerView.setAdapter(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean item) {

        // Every row uses the same controller object, so attach is called with this row's view
        // before the padding and binding calls.
        this.itemController.attach(helper.itemView);

        // 14dp horizontal and 10dp vertical padding, converted to pixels on each bind.
        this.itemController.applyPadding(new Rect(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10))
        );

        this.itemController.bindPageList(item);
    }

    @Override
    public void setNewData(@Nullable List<pstbiz_pagelist.ListBean> data) {


        super.setNewData(data);

        // Only a null or empty list installs the placeholder, with the community icon. A new
        // placeholder view is built each time this happens.
        if (null == data || data.size() == 0)
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_cmty)
                    .setText("暂无数据")
                    .build()
                    .create());

    }
}
