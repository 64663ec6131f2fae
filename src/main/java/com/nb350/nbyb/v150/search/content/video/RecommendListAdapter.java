/*
 * Shows recommended videos as small video cells and opens the video room when a cell is tapped.
 * assignPadding stores per-item padding on the beans, and convert later applies it to each cell.
 * The activity is held weakly, so clicks that arrive after it is gone do nothing.
 */
package com.nb350.nbyb.v150.search.content.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表适配器
 */
public class RecommendListAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {

    /**
     * Weak so the adapter does not keep the activity alive.
     */
    private WeakReference<Activity> activityRef;

    public RecommendListAdapter(Activity activity) {
        super(R.layout.common_cell_video_small);
        this.activityRef=new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean item) {
        Rect padding = item.padding;
        if (padding != null) {
            helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        ((TextView) helper.getView(R.id.tv_category)).setText(String.valueOf(item.nick));
        ((SimpleDraweeView) helper.getView(R.id.sdv_cover))
                .setImageURI(Uri.parse(item.getBizImgSrc()));
        ((TextView) helper.getView(R.id.tv_title)).setText(String.valueOf(item.bizTitle));
        ((TextView) helper.getView(R.id.tv_playCount)).setText(String.valueOf(NumberFormatUtils.formatCount(item.playcount) + "播放"));
        ((TextView) helper.getView(R.id.tv_type)).setText(String.valueOf(item.bizTypeName));
    }

    public List<pstbiz_pagelist.ListBean> assignPadding(List<pstbiz_pagelist.ListBean> data) {
        // A null list returns a new empty list; otherwise the beans are changed in place and the
        // same list is returned.
        if (data == null) return new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i % 2 == 0) {
                // Index 0 gets 14dp left and 5dp right, and index 1 the mirror, matching a
                // two-span grid's columns. Top is 5dp and bottom 20dp, leaving more room below
                // each cell than the search-result cells' 10dp.
                data.get(i).padding = new Rect(DensityUtil.dp(14), DensityUtil.dp(5), DensityUtil.dp(5), DensityUtil.dp(20));
            } else {
                data.get(i).padding = new Rect(DensityUtil.dp(5), DensityUtil.dp(5), DensityUtil.dp(14), DensityUtil.dp(20));
            }
        }
        return data;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // super runs first so any registered OnItemClickListener still fires. The position check
        // skips a row that is no longer in the data.
        super.setOnItemClick(v, position);
        Activity activity = activityRef.get();
        if (activity != null && getData().size() > position) {
            pstbiz_pagelist.ListBean listBean = getData().get(position);
            Intent intent = new Intent(activity, VideoRoomActivity.class);
            // The id is sent as a String extra under "videoId", built by concatenating bizInt onto
            // an empty string.
            intent.putExtra("videoId", "" + listBean.bizInt);
            activity.startActivity(intent);
        }
    }
}
