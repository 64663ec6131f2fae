/*
 * Binds one live-room card in the grid and opens the matching room. bindCell maps a bean onto the
 * views of the layout from getLayoutId. It treats openflag 2 differently from every other value:
 * the living tag is hidden and the count gets a fan icon. openRoom starts LiveRoomActivity. The
 * class holds no state, so one instance serves the whole adapter.
 */
package com.nb350.nbyb.old.live;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;

public class LiveCardRenderer {
    /**
     * Returns without doing anything when either argument is null; openflag and bizInt go out as
     * strings under "openflag" and "uid".
     */
    public void openRoom(Activity activity, pstbiz_pagelist.ListBean bean) {
        if (bean == null || activity == null) return;
        Intent intent = new Intent(activity, LiveRoomActivity.class);
        intent.putExtra("openflag", bean.openflag + "");
        intent.putExtra("uid", bean.bizInt + "");
        activity.startActivity(intent);
    }

    public void bindCell(BaseViewHolder helper, pstbiz_pagelist.ListBean bean, boolean recommended) {
        SimpleDraweeView sdvCover = helper.getView(R.id.sdvCover);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTeacherNick = helper.getView(R.id.tvTeacherNick);
        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivNumIcon = helper.getView(R.id.ivNumIcon);
        SimpleDraweeView sdvLivingTag = helper.getView(R.id.sdv_livingTag);
        TextView tvType = helper.getView(R.id.tv_type);

        // INVISIBLE rather than GONE keeps the tag's space, so cards line up whether or not the
        // room is live.
        if (bean.openflag == 2) {
            sdvLivingTag.setVisibility(View.INVISIBLE);
        } else {
            sdvLivingTag.setVisibility(View.VISIBLE);
            // A "res" URI whose path is the drawable id lets Fresco load the local animated image
            // and play it on its own.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.ic_live_living_gif)).build())
                    .setAutoPlayAnimations(true)
                    .build();
            sdvLivingTag.setController(controller);
        }

        // Both branches show fanscount; only the icon beside the number changes with openflag.
        if (bean.openflag == 2) {
            ivNumIcon.setImageResource(R.drawable.ic_live_fan);
            tvNum.setText(NumberFormatUtils.formatCount(bean.fanscount));
        } else {
            ivNumIcon.setImageResource(R.drawable.ic_live_hot2);
            tvNum.setText(NumberFormatUtils.formatCount(bean.fanscount));
        }

        String imgsrc = bean.getBizImgSrc();
        sdvCover.setImageURI(Uri.parse(imgsrc));
        tvTitle.setText(bean.bizTitle);
        tvTeacherNick.setText(bean.nick);

        // When recommended, the parent category name is shown; the + "" turns a null name into the
        // text "null".
        if (recommended) {
            tvType.setText(bean.bizParentName + "");
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * LiveListAdapter passes this to its super constructor, so the inflated layout and the view
     * ids read in bindCell stay in one class.
     */
    public int getLayoutId() {
        return R.layout.live_home_cell;
    }
}
