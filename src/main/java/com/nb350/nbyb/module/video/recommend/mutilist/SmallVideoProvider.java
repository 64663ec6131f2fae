/*
 * Renders TYPE_SMALL rows into the small-cell layout. convert first applies the per-item padding
 * to the whole item view. It then fills the nick, cover, title and play count from the hot or
 * recommendation bean that isHot selects, and shows the type label only for hot items.
 */
package com.nb350.nbyb.module.video.recommend.mutilist;

import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.video.nmvideo_vtRemPage;
import com.nb350.nbyb.util.NumberFormatUtils;

public class SmallVideoProvider extends BaseItemProvider<RecommendItem, BaseViewHolder> {

    @Override
    public int viewType() {
        return RecommendItem.TYPE_SMALL;
    }

    @Override
    public int layout() {
        return R.layout.common_cell_video_small;
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendItem item, int position) {
        SmallVideoItem video = item.smallItem;

        Rect padding = video.padding;
        // Padding is reset on every bind because a recycled view may have been a left-column cell
        // and now show a right-column one. For example, a left cell uses 14dp left and 4dp right,
        // and a right cell uses 4dp left and 14dp right.
        helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCategory = helper.getView(R.id.tv_category);
        TextView tvPlayCount = helper.getView(R.id.tv_playCount);
        SimpleDraweeView sdvCover = helper.getView(R.id.sdv_cover);
        TextView tvType = helper.getView(R.id.tv_type);

        if (video.isHot) {
            pstbiz_pagelist.ListBean bean = video.hotBean;
            // tv_category receives the uploader nick, not a category name.
            tvCategory.setText(String.valueOf(bean.nick));
            sdvCover.setImageURI(Uri.parse(bean.getBizImgSrc()));
            tvTitle.setText(String.valueOf(bean.bizTitle));
            tvPlayCount.setText(String.valueOf(NumberFormatUtils.formatCount(bean.playcount) + "播放"));
            tvType.setText(String.valueOf(bean.bizTypeName));
            tvType.setVisibility(View.VISIBLE);
        } else {
            nmvideo_vtRemPage.ListBeanX.ListBean remBean = video.remBean;

            tvCategory.setText(String.valueOf(remBean.getNick()));
            sdvCover.setImageURI(Uri.parse(remBean.getBizImgSrc()));
            tvTitle.setText(String.valueOf(remBean.getBizTitle()));
            tvPlayCount.setText(String.valueOf(NumberFormatUtils.formatCount(remBean.getPlaycount()) + "播放"));
            // The label is hidden explicitly so that a recycled hot cell's visible type label does
            // not stay on a recommended item.
            tvType.setVisibility(View.GONE);
        }
    }
}
