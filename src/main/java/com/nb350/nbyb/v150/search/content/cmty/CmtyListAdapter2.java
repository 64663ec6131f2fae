/*
 * Shows community search results in a single-column vertical list and opens a community's intro
 * when a row is tapped. The constructor sets the layout manager, animation and click handling and
 * attaches the adapter to the given RecyclerView. The owning fragment adds load-more handling and
 * calls setNewData or addData. One shared CommunityItem controller draws every row.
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
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.comm.item.cmty.CommunityItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class CmtyListAdapter2 extends BaseQuickAdapter<SearchBean.CmtysBean.ListBean,BaseViewHolder>{

    private final CommunityItem itemController;
    private final RecyclerView recyclerView;

    public CmtyListAdapter2(final Activity activity, RecyclerView recyclerView, final CommunityItem controller) {

        super(controller.getLayoutId());

        this.recyclerView=recyclerView;
        this.itemController=controller;

        // A grid with one column acts as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,1,RecyclerView.VERTICAL,false));

        openLoadAnimation(BaseQuickAdapter.SCALEIN);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes getData(), so it covers appended pages too. The community id is
                // passed on as a string.
                SearchBean.CmtysBean.ListBean bean = getData().get(position);

                controller.openCommunityIntro(activity,bean.getId() + "");

            }
        });

        recyclerView.setAdapter(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.CmtysBean.ListBean item) {

        // The one controller serves all rows, so it is attached to this row's view before the
        // padding and binding calls.
        this.itemController.attach(helper.itemView);

        // 14dp left and right, 10dp top and bottom, converted to pixels.
        this.itemController.applyPadding(new Rect(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10))
        );

        //绑定数据
        this.itemController.bindSearchCmty(item);
    }

    @Override
    public void setNewData(@Nullable List<SearchBean.CmtysBean.ListBean> data) {

        super.setNewData(data);

        // A null or empty first page installs the community placeholder. Appending through addData
        // never reaches this check.
        if (null == data || data.size() == 0)
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_cmty)
                    .setText("暂无数据")
                    .build()
                    .create());

    }
}
