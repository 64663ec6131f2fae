/*
 * Binds the full-width video card. Registered with VideoListAdapter under TYPE_LARGE, it inflates
 * the large layout and fills cover, title, play count, nick and the optional category label from
 * the item's LargeVideoItem.
 */
package com.nb350.nbyb.old.homevideo;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ViewMarginUtil;

/**
 * 视频列表的大尺寸 item provider
 */
class LargeVideoProvider extends BaseItemProvider<VideoListItem, BaseViewHolder>
{
    @Override
    public int viewType()
    {
        return VideoListItem.TYPE_LARGE;
    }

    @Override
    public int layout()
    {
        return R.layout.video_cell_large_home;
    }

    @Override
    public void convert(BaseViewHolder helper, VideoListItem item, int position)
    {
        // Only items built with the large VideoListItem constructor reach this provider, so
        // largeItem is set while smallItem is not.
        LargeVideoItem largeItem = item.largeItem;
        pstbiz_pagelist.ListBean video = largeItem.video;

        // 条目间隔
        ViewMarginUtil.applyMargin(helper.itemView, largeItem.padding);

        // 封面
        SimpleDraweeView sdvCover = helper.getView(R.id.sdvCover);
        sdvCover.setImageURI(Uri.parse(video.getBizImgSrc()));

        // 标题
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // Appending "" hands setText a String whatever the field holds, including null.
        tvTitle.setText(video.bizTitle + "");

        // 播放量
        TextView tvPlayCount = helper.getView(R.id.tvPlayCount);
        String formattedCount = NumberFormatUtils.formatCount(video.playcount);
        tvPlayCount.setText(formattedCount + "播放");

        // 专辑
        TextView tv_albumName = helper.getView(R.id.tv_albumName);
        tv_albumName.setText(video.nick + "");

        // 分类
        TextView tv_typeTag = helper.getView(R.id.tv_typeTag);
        // Both branches set visibility because holders are recycled; a view last bound with the
        // label shown would otherwise keep it.
        if (largeItem.showTypeTag)
        {
            tv_typeTag.setText(video.bizTypeName + "");
            tv_typeTag.setVisibility(View.VISIBLE);
        }
        else
        {
            tv_typeTag.setVisibility(View.GONE);
        }
    }
}
