/*
 * Binds the half-width video card. Registered under TYPE_SMALL, it inflates the small layout and
 * fills margins, optional category label, nick, cover, title and play count from the item's
 * SmallVideoItem.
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
 * 视频列表的小尺寸 item provider
 */
class SmallVideoProvider extends BaseItemProvider<VideoListItem, BaseViewHolder>
{
    @Override
    public int viewType()
    {
        return VideoListItem.TYPE_SMALL;
    }

    @Override
    public int layout()
    {
        return R.layout.video_cell_small_home;
    }

    @Override
    public void convert(BaseViewHolder helper, VideoListItem item, int position)
    {
        // Margins are reapplied on every bind because a recycled holder may come from the other
        // column, whose left and right margins are swapped.
        SmallVideoItem smallItem = item.smallItem;

        // item 间隔
        ViewMarginUtil.applyMargin(helper.itemView, smallItem.padding);

        pstbiz_pagelist.ListBean video = smallItem.video;

        // 专辑分类
        TextView tv_type = helper.getView(R.id.tv_type);
        // Both branches set visibility so a recycled view that showed the label does not keep it.
        if (smallItem.showTypeTag)
        {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(video.bizTypeName + "");
        }
        else
        {
            tv_type.setVisibility(View.GONE);
        }

        // 专辑名
        TextView tv_category = helper.getView(R.id.tv_category);
        tv_category.setText(video.nick + "");

        // 视频封面
        SimpleDraweeView sdv_cover = helper.getView(R.id.sdv_cover);
        sdv_cover.setImageURI(Uri.parse(video.getBizImgSrc()));

        // 视频标题
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(video.bizTitle + "");

        // 播放量
        TextView tv_playCount = helper.getView(R.id.tv_playCount);
        // The formatted count is shown followed by a fixed text suffix.
        String formattedCount = NumberFormatUtils.formatCount(video.playcount);
        tv_playCount.setText(formattedCount + "播放");
    }
}
