/*
 * Shows a vertical list of large video cards, with an optional "all videos (count)" header and an
 * empty-state view. One VideoLargeItem binder is shared by every row: convert re-attaches it to
 * the row being bound and then fills it, and a row click asks the same binder to open the video
 * room. The constructor wires the click listener, the load animation, the layout manager and the
 * adapter onto the RecyclerView itself.
 */
package com.nb350.nbyb.comm.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.VideoLargeItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class VideoLargeListAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    private final Activity activity;
    private final VideoLargeItem itemBinder;
    private final RecyclerView recyclerView;

    public VideoLargeListAdapter(Activity activity, RecyclerView recyclerView, VideoLargeItem itemBinder) {
        super(itemBinder.getLayoutId());
        this.activity = activity;
        this.itemBinder = itemBinder;
        this.recyclerView = recyclerView;
        setOnItemClickListener(this);
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean item) {
        // The shared binder must be re-attached before each bind, because attach re-reads the
        // child views of this particular row; binding without it would write into the previously
        // bound row.
        itemBinder.attach(helper.itemView);
        // Each card gets 12dp of side padding and 3dp of top and bottom padding.
        itemBinder.applyPadding(new Rect(DensityUtil.dp(12), DensityUtil.dp(3), DensityUtil.dp(12), DensityUtil.dp(3)));
        itemBinder.bindItem(item);
    }

    public void setHeaderCount(int count) {
        // Any existing header is cleared first, so repeated calls never stack headers. A count of
        // zero or less leaves the list with no header, while a count of 5 shows "全部视频（5）".
        removeAllHeaderView();
        if (count > 0) {
            View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.teacher_homepage_tab_header, (ViewGroup) recyclerView.getParent(), false);
            TextView tv_name = headerView.findViewById(R.id.tv_name);
            tv_name.setText("全部视频（" + count + "）");
            addHeaderView(headerView);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pstbiz_pagelist.ListBean item = getData().get(position);
        // The video id is the numeric bizInt converted to a string and passed as the "videoId"
        // extra by openVideo.
        itemBinder.openVideo(activity, item.bizInt + "");
    }

    @Override
    public void setNewData(@Nullable List<pstbiz_pagelist.ListBean> data) {
        super.setNewData(data);
        // The empty view is only built when the new data is null or has no items. Non-empty data
        // leaves whatever empty view was set earlier in place.
        boolean isEmpty = data == null || data.size() == 0;
        if (isEmpty) {
            View emptyView = new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_video)
                    .setText("暂无数据")
                    .build().create();
            setEmptyView(emptyView);
        }
    }
}
