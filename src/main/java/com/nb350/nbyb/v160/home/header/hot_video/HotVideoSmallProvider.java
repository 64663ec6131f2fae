/*
 * Renders the smaller grid card of the hot-video list. Items whose view type is
 * HotVideoItem.TYPE_GRID get the small layout. convert reads the grid entry's bean and fills the
 * same fields as the large card, using this layout's own view IDs.
 */
package com.nb350.nbyb.v160.home.header.hot_video;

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

class HotVideoSmallProvider extends BaseItemProvider<HotVideoItem, BaseViewHolder> {
    @Override
    public int viewType() {
        return HotVideoItem.TYPE_GRID;
    }

    @Override
    public int layout() {
        return R.layout.home_hot_video_item_small;
    }

    @Override
    public void convert(BaseViewHolder helper, HotVideoItem item, int position) {
        // Only gridItem is read, so any item that reports TYPE_GRID must have it set.
        HotVideoGridItem data = item.gridItem;
        // Spacing comes per item from data.margins, set by whoever builds the list.
        ViewMarginUtil.setMargin(helper.itemView, data.margins);
        pstbiz_pagelist.ListBean bean = data.bean;

        // 类型标签
        TextView tvType = helper.getView(R.id.tv_type);
        // Visibility is set in both branches because recycled rows keep their old state. A view
        // that last showed a hot item would otherwise still show its tag.
        if (data.isHot) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(String.valueOf(bean.bizTypeName));
        } else {
            tvType.setVisibility(View.GONE);
        }
        // 专辑名
        TextView tv_category = helper.getView(R.id.tv_category);
        tv_category.setText(String.valueOf(bean.nick));
        // 封面
        SimpleDraweeView sdvCover = helper.getView(R.id.sdv_cover);
        sdvCover.setImageURI(Uri.parse(bean.getBizImgSrc()));
        // 标题
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(String.valueOf(bean.bizTitle));
        // 播放量
        TextView tv_playCount = helper.getView(R.id.tv_playCount);
        // Same count format as the large card: the formatted play count followed by 播放.
        tv_playCount.setText(String.valueOf(NumberFormatUtils.formatCount(bean.playcount) + "播放"));
    }
}
