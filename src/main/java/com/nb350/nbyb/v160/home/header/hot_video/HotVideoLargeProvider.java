/*
 * Renders the large header card of the hot-video list. The multi-type adapter uses this provider
 * for items whose view type is HotVideoItem.TYPE_HEADER and inflates the large layout for them.
 * convert then takes the bean from the item's header entry and fills the cover, title, play count,
 * nick and an optional type tag.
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

class HotVideoLargeProvider extends BaseItemProvider<HotVideoItem, BaseViewHolder> {

    @Override
    public int viewType() {
        return HotVideoItem.TYPE_HEADER;
    }

    @Override
    public int layout() {
        return R.layout.home_hot_video_item_large;
    }

    @Override
    public void convert(BaseViewHolder helper, HotVideoItem item, int position) {
        // Only headerItem is read, so any item that reports TYPE_HEADER must have it set.
        HotVideoHeaderItem data = item.headerItem;
        pstbiz_pagelist.ListBean bean = data.bean;

        // Margins come from each item rather than the layout, so the code that builds the list
        // decides the spacing.
        ViewMarginUtil.setMargin(helper.itemView, data.margins);

        // 封面
        SimpleDraweeView sdvCover = helper.getView(R.id.sdvCover);
        sdvCover.setImageURI(Uri.parse(bean.getBizImgSrc()));
        // 标题
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(String.valueOf(bean.bizTitle));
        // 播放量
        TextView tvPlayCount = helper.getView(R.id.tvPlayCount);
        // The formatted count is followed by 播放.
        tvPlayCount.setText(String.valueOf(NumberFormatUtils.formatCount(bean.playcount) + "播放"));
        // 专辑名
        TextView tv_albumName = helper.getView(R.id.tv_albumName);
        tv_albumName.setText(String.valueOf(bean.nick));
        // 类型标签
        TextView tv_typeTag = helper.getView(R.id.tv_typeTag);
        // Both branches set visibility because rows are recycled: a view reused from a hot item
        // would otherwise keep its tag. GONE also frees the tag's space.
        if (data.isHot) {
            tv_typeTag.setText(String.valueOf(bean.bizTypeName));
            tv_typeTag.setVisibility(View.VISIBLE);
        } else {
            tv_typeTag.setVisibility(View.GONE);
        }
    }
}
