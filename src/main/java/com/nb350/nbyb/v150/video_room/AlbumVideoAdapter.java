/*
 * Binds the album's video list shown as a horizontal strip in the video room header, one row per
 * pstbiz_pagelist.ListBean. Each row gets a cover image, title, date formatted as yyyy-MM-dd, and
 * a play count followed by the 播放 label. Each row also gets a 12dp start margin, and only the last
 * row gets a 12dp end margin.
 */
package com.nb350.nbyb.v150.video_room;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;

class AlbumVideoAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {

    AlbumVideoAdapter() {
        super(R.layout.video_room_album_video, null);
    }

    /**
     * Both margin branches set start and end on every bind, because a recycled row that was last
     * before may come back in a middle position; without the zero end margin it would keep the
     * 12dp gap. With 3 items, position 2 gets 12dp on both sides and positions 0 and 1 get 12dp
     * start with 0 end.
     */
    private void bindItem(BaseViewHolder holder, final pstbiz_pagelist.ListBean item) {
        SimpleDraweeView sdvCover = holder.getView(R.id.sdv_cover);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvPlayNum = holder.getView(R.id.tv_playNum);

        sdvCover.setImageURI(Uri.parse(item.getBizImgSrc()));
        String time = DateUtils2.formatDateString(item.bizTime, "yyyy-MM-dd");
        tvTime.setText(time);
        tvTitle.setText(item.bizTitle);
        tvPlayNum.setText(String.valueOf(NumberFormatUtils.formatCount(item.playcount) + "播放"));
        if (holder.getLayoutPosition() == getData().size() - 1) {
            setItemMargins(holder.itemView, DensityUtil.dpToPx(12), DensityUtil.dpToPx(12));
        } else {
            setItemMargins(holder.itemView, DensityUtil.dpToPx(12), 0);
        }
    }

    /**
     * Does nothing when the row's layout params don't carry margins, so the row then keeps
     * whatever spacing its layout gives it.
     */
    private void setItemMargins(View itemView, int start, int end) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) layoutParams;
            p.setMarginStart(start);
            p.setMarginEnd(end);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean item) {
        bindItem(helper, item);
    }
}
