/*
 * Binds live records into the cells of a horizontal list and opens a live room when a cell is
 * clicked. toItems wraps records with per-position margins, and convert fills each cell. openflag
 * sets the cell's style: value 2 hides the live indicators and labels the fan count, while any
 * other value shows an animated indicator and a hot icon. Clicks pass openflag and bizInt to
 * LiveRoomActivity as string extras.
 */
package com.nb350.nbyb.v150.live_room.recommend.header;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.DraweeUtils;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveHeaderListAdapter extends BaseQuickAdapter<LiveHeaderItem, BaseViewHolder> {

    private final Activity activity;

    public LiveHeaderListAdapter(Activity activity) {
        super(R.layout.liveroom_recommendtab_liveheader_listcell);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveHeaderItem item) {
        pstbiz_pagelist.ListBean live = item.live;

        SimpleDraweeView sdvCover = helper.getView(R.id.sdv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvFansNum = helper.getView(R.id.tv_fansNum);
        ImageView ivHotIcon = helper.getView(R.id.iv_hotIcon);
        ImageView ivLivingBg = helper.getView(R.id.iv_livingBg);
        SimpleDraweeView sdvLivingGif = helper.getView(R.id.sdv_livingGif);
        SimpleDraweeView sdvCategory = helper.getView(R.id.sdv_category);

        ViewMarginUtil.setMargins(helper.itemView, item.margins);

        // Both branches set each affected view's visibility explicitly because RecyclerView reuses
        // cells. INVISIBLE rather than GONE keeps the space those views occupy.
        if (live.openflag == 2) {
            ivLivingBg.setVisibility(View.INVISIBLE);
            sdvLivingGif.setVisibility(View.INVISIBLE);
        } else {
            ivLivingBg.setVisibility(View.VISIBLE);
            sdvLivingGif.setVisibility(View.VISIBLE);
            // Fresco loads the GIF from a res: URI whose path is the drawable's resource id, and
            // setAutoPlayAnimations starts it once it is decoded. A new controller is built on
            // every bind.
            sdvLivingGif.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(new Uri.Builder()
                            .scheme("res")
                            .path(String.valueOf(R.drawable.ic_live_living_gif))
                            .build())
                    .setAutoPlayAnimations(true)
                    .build());
        }
        if (live.openflag == 2) {
            // For flag 2 the count carries the 粉丝数 prefix; other flags show the bare formatted
            // count next to the hot icon.
            String num = "粉丝数 " + NumberFormatUtils.formatCount(live.fanscount);
            tvFansNum.setText(String.valueOf(num));
            ivHotIcon.setVisibility(View.INVISIBLE);
        } else {
            tvFansNum.setText(NumberFormatUtils.formatCount(live.fanscount));
            ivHotIcon.setVisibility(View.VISIBLE);
        }

        sdvCover.setImageURI(Uri.parse(live.getBizImgSrc()));
        tvTitle.setText(live.bizTitle);
        tvNick.setText(live.nick);

        // These dp values are converted to pixels on every bind and passed to DraweeUtils before
        // the category icon URI is set.
        int left = DensityUtil.dp2px(2);
        int top = DensityUtil.dp2px(2);
        int right = DensityUtil.dp2px(2);
        int bottom = DensityUtil.dp2px(3);
        DraweeUtils.setRoundedCorners(sdvCategory, left, top, right, bottom);

        sdvCategory.setImageURI(Uri.parse(live.getIcon()));
    }

    /**
     * Null yields an empty list, and margins are computed here once. The first cell has 14dp on
     * both sides and later cells 14dp on the right only, with no vertical margin, so every gap
     * between cells is 14dp.
     */
    public List<LiveHeaderItem> toItems(List<pstbiz_pagelist.ListBean> lives) {

        if (lives == null) {
            lives = new ArrayList<>();
        }

        List<LiveHeaderItem> items = new ArrayList<>();
        for (int i = 0; i < lives.size(); i++) {
            LiveHeaderItem item = new LiveHeaderItem();

            if (i == 0) {
                item.margins = new Rect(DensityUtil.dp2px(14),
                        DensityUtil.dp2px(0),
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(0));
            } else {
                item.margins = new Rect(DensityUtil.dp2px(0),
                        DensityUtil.dp2px(0),
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(0));
            }

            item.live = lives.get(i);
            items.add(item);
        }
        return items;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // Returns without navigating when the activity or the record is missing. Both extras are
        // sent as strings; for example, bizInt 1024 becomes "1024" under uid.
        pstbiz_pagelist.ListBean live = getData().get(position).live;
        if (activity == null || live == null) {
            return;
        }
        Intent intent = new Intent(activity, LiveRoomActivity.class);
        intent.putExtra("openflag", "" + live.openflag);
        intent.putExtra("uid", "" + live.bizInt);
        activity.startActivity(intent);
    }
}
