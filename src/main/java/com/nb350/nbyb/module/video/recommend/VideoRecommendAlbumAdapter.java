/*
 * Fills a horizontal strip of album cells and opens the album screen when a cell is clicked.
 * setAlbumList wraps each album in a VideoRecommendAlbumItem with a margin chosen by its position
 * and hands the list to the base adapter. convert then copies each item onto its cell, and the
 * click override reads the same item back by position.
 */
package com.nb350.nbyb.module.video.recommend;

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
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表中的 “推荐专辑”
 */
public class VideoRecommendAlbumAdapter extends BaseQuickAdapter<VideoRecommendAlbumItem, BaseViewHolder> {

    /**
     * Serves both as the Context for the click Intent and as the screen that starts the album
     * activity.
     */
    private Activity activity;

    public VideoRecommendAlbumAdapter(Activity activity) {
        super(R.layout.video_recommend_header_album_cell, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoRecommendAlbumItem item) {
        pstbiz_list data = item.album;

        Rect margin = item.margin;
        // The margin is applied on every bind because cells are recycled. Without this, a reused
        // view would keep the margin of the position it last showed.
        ViewMarginUtil.setMargin(helper.itemView, margin);

        ((TextView) helper.getView(R.id.tv_title)).setText(data.nick);
        ((TextView) helper.getView(R.id.tv_desc)).setText(data.bizTitle);
        ((SimpleDraweeView) helper.getView(R.id.sdv_img)).setImageURI(Uri.parse(data.getAvatar()));

        // 官方专辑
        TextView tvOfficialTag = (TextView) helper.getView(R.id.tv_officialTag);
        // Both branches set the visibility so a recycled cell never keeps the tag from an earlier
        // album. Only openflag 1 shows it.
        if (data.openflag == 1) {
            tvOfficialTag.setVisibility(View.VISIBLE);
        } else {
            tvOfficialTag.setVisibility(View.GONE);
        }
    }

    /**
     * A null list is treated as empty, which clears the strip.
     */
    public void setAlbumList(List<pstbiz_list> albumList) {
        if (albumList == null) {
            albumList = new ArrayList<>();
        }
        List<VideoRecommendAlbumItem> items = new ArrayList<>();
        for (int i = 0; i < albumList.size(); i++) {
            VideoRecommendAlbumItem item = new VideoRecommendAlbumItem();
            item.album = albumList.get(i);

            // 首项左边距和末项右边距较大, 其余为 4dp
            Rect margin;
            // With three albums, index 0 gets 14dp left, index 1 gets 4dp on both sides and index
            // 2 gets 14dp right. With two albums there is no middle item. A single album takes the
            // first branch, so it gets 14dp left and only 4dp right.
            if (i == 0) {
                margin = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(5));
            } else if (i < albumList.size() - 1) {
                margin = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(5));
            } else {
                margin = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(5));
            }

            item.margin = margin;

            items.add(item);
        }

        // This replaces the whole data set, so each call discards the previous albums.
        setNewData(items);
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);

        VideoRecommendAlbumItem item = getData().get(position);
        pstbiz_list album = item.album;

        Intent intent = new Intent(this.activity, VideoAlbumActivity.class);
        // VideoAlbumActivity receives only bizInt, under the key intent_aid.
        intent.putExtra("intent_aid", album.bizInt);
        this.activity.startActivity(intent);
    }
}
