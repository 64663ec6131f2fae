/*
 * Renders recommended live rooms in a two-column grid and opens a live room when a cell is tapped.
 * The constructor configures the RecyclerView, attaches this adapter and sets the click handler.
 * convert sets margins, the live badge, the count icon, cover, title, nickname and type label for
 * each cell. openflag is numeric here, unlike in the history list, and it decides both the badge
 * and the icon.
 */
package com.nb350.nbyb.module.history.live;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;

public class RecommendAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {
    RecommendAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        super(R.layout.live_home_cell);

        // Two columns, laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
        // 监听
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pstbiz_pagelist.ListBean listBean = getData().get(position);

                Intent intent = new Intent(activity, LiveRoomActivity.class);
                // The numeric openflag and bizInt are turned into strings by concatenating them
                // with an empty string, matching the string extras the history list sends; bizInt
                // goes under the key "uid".
                intent.putExtra("openflag", "" + listBean.openflag);
                intent.putExtra("uid", "" + listBean.bizInt);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean data) {
        SimpleDraweeView sdvCover = (SimpleDraweeView) helper.getView(R.id.sdvCover);
        TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);
        TextView tvTeacherNick = (TextView) helper.getView(R.id.tvTeacherNick);
        TextView tvNum = (TextView) helper.getView(R.id.tvNum);
        ImageView ivNumIcon = (ImageView) helper.getView(R.id.ivNumIcon);
        View itemView = helper.itemView;
        // Gives each cell 5dp of margin on the left and right and none on the top or bottom,
        // applied on every bind.
        ViewMarginUtil.setMargins(itemView, new Rect(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), 0));
        SimpleDraweeView sdv_livingTag = (SimpleDraweeView) helper.getView(R.id.sdv_livingTag);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);

        // An openflag of 2 hides the badge; INVISIBLE keeps its space in the cell.
        if (data.openflag == 2) {
            sdv_livingTag.setVisibility(View.INVISIBLE);
        } else {
            sdv_livingTag.setVisibility(View.VISIBLE);
            // Same local animated drawable as the history list, loaded through a resource-scheme
            // URI with autoplay.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.ic_live_living_gif))
                            .build())
                    .setAutoPlayAnimations(true)
                    .build();
            sdv_livingTag.setController(controller);
        }

        // openflag chooses between the fan icon and the hot icon; in both branches the number
        // shown is fanscount, formatted by NumberFormatUtils.
        if (data.openflag == 2) {
            ivNumIcon.setImageResource(R.drawable.ic_live_fan);
            tvNum.setText(NumberFormatUtils.formatCount(data.fanscount));
        } else {
            ivNumIcon.setImageResource(R.drawable.ic_live_hot2);
            tvNum.setText(NumberFormatUtils.formatCount(data.fanscount));
        }

        // The cover URI comes from getBizImgSrc.
        sdvCover.setImageURI(Uri.parse(data.getBizImgSrc()));
        tvTitle.setText(data.bizTitle);
        tvTeacherNick.setText(data.nick);
        // The type label is set and made visible on every bind.
        tv_type.setText(String.valueOf(data.bizParentName));
        tv_type.setVisibility(View.VISIBLE);
    }
}
