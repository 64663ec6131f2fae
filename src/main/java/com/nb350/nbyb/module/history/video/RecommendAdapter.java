/*
 * Fills the recommendation grid shown on the empty video history screen: two columns of cards with
 * cover, title, uploader nickname and formatted play count. Tapping a card opens the video room
 * for that item under the same videoId key ListAdapter uses, so both lists lead to the same
 * screen.
 */
package com.nb350.nbyb.module.history.video;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

/**
 * 视频历史页面的推荐
 */

public class RecommendAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {


    RecommendAdapter(FragmentActivity context, RecyclerView recyclerView) {
        super(R.layout.video_item_history_recommend);
        // Two columns per row, unlike the single-column history list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pstbiz_pagelist.ListBean bean = getData().get(position);
                Intent intent = new Intent(context, VideoRoomActivity.class);
                // Appending an empty string turns bizInt into its decimal text, so the videoId
                // extra is stored as a String.
                intent.putExtra("videoId", bean.bizInt + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean item) {
        SimpleDraweeView sdvImg = helper.getView(R.id.sdv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPlayCount = helper.getView(R.id.tv_playcount);
        TextView tvNick = helper.getView(R.id.tv_nickname);

        sdvImg.setImageURI(Uri.parse(item.getBizImgSrc()));
        // String.valueOf shows a null bizTitle as the text null instead of throwing.
        tvTitle.setText(String.valueOf(item.bizTitle));

        // The nickname is shown as is; the play count below is shortened by NumberFormatUtils and
        // suffixed with the word for plays.
        tvNick.setText(item.nick);
        // 播放量
        tvPlayCount.setText(String.format("%s播放", NumberFormatUtils.formatCount(item.playcount)));
    }
}
