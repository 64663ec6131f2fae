/*
 * Shows teachers as a horizontal strip of cards in a RecyclerView that the adapter sets up itself.
 * setNewData stores a margin Rect on every bean, and convert later applies it, so items only get
 * their spacing when they arrive through setNewData. Tapping a card opens the teacher home page
 * for that bean's bizInt.
 */
package com.nb350.nbyb.v160.home.header.teacher_list;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;

import java.util.ArrayList;
import java.util.List;

class TeacherListAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    private final Activity activity;

    /**
     * Sets a horizontal LinearLayoutManager, the scale-in animation and this adapter as its own
     * click listener, then attaches itself to rvList.
     */
    TeacherListAdapter(Activity activity, RecyclerView rvList) {
        super(R.layout.home_teacher_list_item);
        this.activity = activity;

        rvList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        setOnItemClickListener(this);
        rvList.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean data) {

        // The margin depends on the item's place in the list, so the first and last cards get
        // wider outer edges.
        ViewMarginUtil.setMargin(helper.itemView, data.margin);

        SimpleDraweeView sdvImage = helper.getView(R.id.sdv_image);
        TextView tvTxt = helper.getView(R.id.tv_txt);
        TextView tvName = helper.getView(R.id.tv_name);

        sdvImage.setImageURI(Uri.parse(data.getBizImgSrc()));

        String bizSubHead = data.bizSubHead;
        // A null subheading or nick is shown as empty text.
        tvTxt.setText(bizSubHead == null ? "" : bizSubHead);

        String nick = data.nick;
        tvName.setText(nick == null ? "" : nick);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, and that bean's bizInt goes to the teacher
        // page.
        pstbiz_pagelist.ListBean listBean = getData().get(position);
        int bizInt = listBean.bizInt;
        TeacherHomePageActivity.start(activity, bizInt);
    }

    @Override
    public void setNewData(@Nullable List<pstbiz_pagelist.ListBean> newData) {
        // A null list becomes an empty one, so the loop runs zero times and the base adapter still
        // gets a list.
        if (newData == null) {
            newData = new ArrayList<>();
        }

        int size = newData.size();
        for (int i = 0; i < size; i++) {
            Rect margin;
            // With three items, index 0 gets dp2px(15,12,5,12), index 1 gets (5,12,5,12) and index
            // 2 gets (5,12,15,12). A single item only takes this first branch, so its right edge
            // stays 5.
            if (i == 0) {
                margin = new Rect(DensityUtil.dp2px(15), DensityUtil.dp2px(12), DensityUtil.dp2px(5), DensityUtil.dp2px(12));
            } else if (i < size - 1) {
                margin = new Rect(DensityUtil.dp2px(5), DensityUtil.dp2px(12), DensityUtil.dp2px(5), DensityUtil.dp2px(12));
            } else {
                margin = new Rect(DensityUtil.dp2px(5), DensityUtil.dp2px(12), DensityUtil.dp2px(15), DensityUtil.dp2px(12));
            }
            newData.get(i).margin = margin;
        }
        super.setNewData(newData);
    }

}
