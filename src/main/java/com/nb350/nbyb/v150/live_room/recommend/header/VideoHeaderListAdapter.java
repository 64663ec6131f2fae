/*
 * Binds video records, held in VideoHeaderItem as bean and bounds, into the cells of a horizontal
 * list and opens a video room when a cell is clicked. toItems wraps records with per-position
 * margins, and convert fills the cover, title, nick and date from each record.
 */
package com.nb350.nbyb.v150.live_room.recommend.header;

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
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoHeaderListAdapter extends BaseQuickAdapter<VideoHeaderItem, BaseViewHolder> {

    private final Activity activity;

    public VideoHeaderListAdapter(Activity activity) {
        super(R.layout.liveroom_recommendtab_videoheader_listcell);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoHeaderItem item) {
        pstbiz_pagelist.ListBean video = item.bean;

        SimpleDraweeView sdvCover = helper.getView(R.id.sdv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCategory = helper.getView(R.id.tv_category);
        TextView tvTime = helper.getView(R.id.tv_time);

        // bounds holds the cell margins and comes from toItems.
        ViewMarginUtil.setMargins(helper.itemView, item.bounds);

        // The nick goes into the category view; String.valueOf shows a null nick or title as
        // "null".
        tvCategory.setText(String.valueOf(video.nick));
        sdvCover.setImageURI(Uri.parse(video.getBizImgSrc()));
        tvTitle.setText(String.valueOf(video.bizTitle));
        // bizTime is parsed to milliseconds and reformatted as a date only, so the time of day is
        // dropped.
        tvTime.setText(DateUtils2.formatDate(DateUtils2.parseDateTimeMillis(video.bizTime), "yyyy-MM-dd"));
    }

    /**
     * Null yields an empty list. The first cell gets 14dp on both sides, later cells get 14dp on
     * the right only, and there are no vertical margins.
     */
    public List<VideoHeaderItem> toItems(List<pstbiz_pagelist.ListBean> videos) {

        if (videos == null) {
            videos = new ArrayList<>();
        }

        List<VideoHeaderItem> items = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            VideoHeaderItem item = new VideoHeaderItem();

            if (i == 0) {
                item.bounds = new Rect(DensityUtil.dp2px(14),
                        DensityUtil.dp2px(0),
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(0));
            } else {
                item.bounds = new Rect(DensityUtil.dp2px(0),
                        DensityUtil.dp2px(0),
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(0));
            }

            item.bean = videos.get(i);
            items.add(item);
        }
        return items;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // Skips navigation when the record or the activity is null; the id is passed as a string
        // extra under videoId.
        pstbiz_pagelist.ListBean video = getData().get(position).bean;
        if (video == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VideoRoomActivity.class);
        intent.putExtra("videoId", "" + video.bizInt);
        activity.startActivity(intent);
    }
}
