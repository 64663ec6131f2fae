/*
 * Renders recommended albums in the same row layout as the album search results and opens the
 * album screen on tap. convert reads pstbiz_pagelist items, mostly through public fields.
 * setOnItemClick starts VideoAlbumActivity with the tapped item's bizInt.
 */
package com.nb350.nbyb.v150.search.content.album;

import android.app.Activity;
import android.content.Intent;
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
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import java.lang.ref.WeakReference;

class RecommendAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {

    /**
     * Weak so the adapter never keeps the Activity alive; get() returns null after collection.
     */
    private WeakReference<Activity> activityRef;

    RecommendAdapter(Activity activity) {
        super(R.layout.album_list_cell_common);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder holder, pstbiz_pagelist.ListBean item) {
        View view = holder.itemView;
        // Uses the same 14dp sides and 10dp top and bottom as the album search rows, so both lists
        // line up.
        view.setPadding(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10));
        SimpleDraweeView ivPortrait = holder.getView(R.id.sdv_img);
        ivPortrait.setImageURI(Uri.parse(item.getBizImgSrc()));
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(String.valueOf(item.nick));
        TextView tvDesc = holder.getView(R.id.tv_desc);
        tvDesc.setText(String.valueOf(item.bizTitle));
        TextView tvLikeNum = holder.getView(R.id.tv_likeNum);
        // formatCount shapes the follower number before the suffix is appended.
        tvLikeNum.setText(String.valueOf(NumberFormatUtils.formatCount(item.fanscount) + "人关注"));
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        Activity act = activityRef.get();
        // Skips the launch if the Activity is gone or the position is beyond the current data.
        if (act != null && getData().size() > position) {
            pstbiz_pagelist.ListBean item = getData().get(position);
            Intent intent = new Intent(act, VideoAlbumActivity.class);
            intent.putExtra("intent_aid", item.bizInt);
            act.startActivity(intent);
        }
    }

}
