/*
 * Renders a RecommendItem of TYPE_LARGE into the large-cover cell layout. The adapter picks this
 * provider by matching viewType() with the item's viewType and then calls convert. convert reads
 * item.largeItem and fills the cover, title, play count and name from whichever bean isHot
 * selects.
 */
package com.nb350.nbyb.module.video.recommend.mutilist;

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

public class LargeVideoProvider extends BaseItemProvider<RecommendItem, BaseViewHolder> {

    @Override
    public int viewType() {
        return RecommendItem.TYPE_LARGE;
    }

    @Override
    public int layout() {
        return R.layout.common_cell_video_large_recommend;
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendItem item, int position) {
        // largeItem is only set by RecommendItem's LargeVideoItem constructor, so this relies on
        // the adapter routing only TYPE_LARGE rows here.
        LargeVideoItem video = item.largeItem;

        TextView tvTitle = helper.getView(R.id.tvTitle);
        SimpleDraweeView sdvCover = helper.getView(R.id.sdvCover);
        TextView tvPlayCount = helper.getView(R.id.tvPlayCount);
        TextView tvAlbumName = helper.getView(R.id.tv_albumName);
        TextView tvTypeTag = helper.getView(R.id.tv_typeTag);

        if (video.isHot) {
            pstbiz_pagelist.ListBean hotBean = video.hotBean;
            // String.valueOf turns a null field into the text "null" rather than throwing before
            // Uri.parse or setText sees it.
            sdvCover.setImageURI(Uri.parse(String.valueOf(hotBean.getBizImgSrc())));

            tvTitle.setText(String.valueOf(hotBean.bizTitle));

            // The count is formatted first and the "播放" suffix is appended to the formatted text.
            tvPlayCount.setText(String.valueOf(NumberFormatUtils.formatCount(hotBean.playcount) + "播放"));
            tvAlbumName.setText(String.valueOf(hotBean.nick));
            tvTypeTag.setText(String.valueOf(hotBean.bizTypeName));

            // Both branches set the tag's visibility because a recycled view keeps whatever
            // visibility the item it last showed left behind.
            tvTypeTag.setVisibility(View.VISIBLE);
        } else {
            nmvideo_vtRemPage.ListBeanX.ListBean remBean = video.remBean;

            sdvCover.setImageURI(Uri.parse(String.valueOf(remBean.getBizImgSrc())));

            tvTitle.setText(String.valueOf(remBean.getBizTitle()));
            tvPlayCount.setText(String.valueOf(NumberFormatUtils.formatCount(remBean.getPlaycount()) + "播放"));
            tvAlbumName.setText(String.valueOf(remBean.getNick()));

            tvTypeTag.setVisibility(View.GONE);
        }
    }
}
