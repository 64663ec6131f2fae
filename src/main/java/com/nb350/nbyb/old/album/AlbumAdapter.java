/*
 * Binds album entries into a horizontal strip. buildItems pairs each list bean with a margin Rect
 * chosen by its position, and convert draws the cover and title and applies that Rect. An item
 * click opens VideoAlbumActivity for the tapped album. Items must come from buildItems, because
 * convert reads both the bean and the Rect from each AlbumItem.
 */
package com.nb350.nbyb.old.album;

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
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import java.util.ArrayList;
import java.util.List;

class AlbumAdapter extends BaseQuickAdapter<AlbumItem, BaseViewHolder> {

    private Activity activity;

    AlbumAdapter(Activity activity) {
        super(R.layout.home_album_list_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumItem item) {
        pstbiz_pagelist.ListBean data = item.bean;

        SimpleDraweeView sdv_image = helper.getView(R.id.sdv_image);
        TextView tv_txt = helper.getView(R.id.tv_txt);

        // This runs on every bind because recycled views move between positions, so each view
        // takes the spacing of the position it now shows.
        ViewMarginUtil.apply(helper.itemView, item.rect);

        //设置封面
        sdv_image.setImageURI(Uri.parse(data.getBizImgSrc()));
        //设置标题
        tv_txt.setText(String.valueOf(data.bizTitle));

    }


    /**
     * Only the ends of the row get 14dp outer margins, and neighbours each keep 4dp, which makes
     * 8dp gaps. For 3 albums the left/right margins are 14/4, 4/4, 4/14. A single album takes only
     * the first branch, so it gets 14 left and 4 right. Null input yields an empty list.
     */
    public List<AlbumItem> buildItems(List<pstbiz_pagelist.ListBean> data) {
        List<AlbumItem> items = new ArrayList<>();
        if (data != null) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                Rect rect;
                if (i == 0) {
                    rect = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
                } else if (i < size - 1) {
                    rect = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
                } else {
                    rect = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(10));
                }

                items.add(new AlbumItem(data.get(i), rect));
            }
        }

        return items;
    }


    /**
     * super runs the base click handling first. The album's id (bizInt) is then passed as
     * "intent_aid".
     */
    @Override
    public void setOnItemClick(View view, int position) {
        super.setOnItemClick(view, position);
        AlbumItem item = getData().get(position);
        pstbiz_pagelist.ListBean data = item.bean;

        Intent intent = new Intent(activity, VideoAlbumActivity.class);
        intent.putExtra("intent_aid", data.bizInt);
        activity.startActivity(intent);
    }
}
