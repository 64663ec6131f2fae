/*
 * Draws the half-width image tiles and opens the linked course room on tap. convert applies the
 * tile's margins to the row view and loads the item's image address into the drawee view. onClick
 * builds an intent that carries the item's bizInt as the course id.
 */
package com.nb350.nbyb.v160.course.recommend.multiList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.lang.ref.WeakReference;

/**
 * 图片
 */
class ImageItemProvider extends BaseItemProvider<MultiItem, BaseViewHolder> {
    private final WeakReference<Activity> activityRef;

    ImageItemProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public int viewType() {
        return MultiItem.TYPE_IMAGE;
    }

    @Override
    public int layout() {
        return R.layout.course_home_recommend_mutillist_image;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItem item, int position) {
        SimpleDraweeView sdv_img = helper.getView(R.id.sdv_img);

        pstbiz_list bizList = item.imageItem.bizItem;
        Rect margins = item.imageItem.margins;
        ViewMarginUtil.setMargins(helper.itemView, margins);
        sdv_img.setImageURI(Uri.parse(bizList.getBizImgSrc()));
    }

    @Override
    public void onClick(BaseViewHolder helper, MultiItem item, int position) {
        Activity activity = activityRef.get();
        // Taps are dropped once the weakly held activity is gone.
        if (activity != null) {
            // 打开直播间
            pstbiz_list bizList = item.imageItem.bizItem;
            Intent intent = new Intent(activity, CourseRoomActivity.class);
            // bizInt is sent as the course id under the key intent_cid.
            intent.putExtra("intent_cid", bizList.bizInt);
            activity.startActivity(intent);
        }
    }
}
