/*
 * Draws a small course card and handles taps on it, in the same way as the large provider but with
 * a smaller cell layout. convert reads the record and the margin from smallData, applies the
 * margin to the cell, then fills the image, tag, title and subscriber count. onClick opens the
 * course room for the record. viewType binds this provider to TYPE_SMALL_IMAGE, the type that
 * CourseFreeItem sets whenever smallData is filled, so largeData is null here.
 */
package com.nb350.nbyb.v160.course.recommend.header.course_free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.lang.ref.WeakReference;

class SmallCourseProvider extends BaseItemProvider<CourseFreeItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;

    SmallCourseProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseFreeItem item, int positions) {
        SimpleDraweeView sdv_img = helper.getView(R.id.sdv_img);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_subNum = helper.getView(R.id.tv_subNum);

        pstbiz_list bean = item.smallData.course;

        // 设置外边距
        ViewMarginUtil.setMargin(helper.itemView, item.smallData.margin);

        // 加载图片 bizImgSrc
        sdv_img.setImageURI(Uri.parse(bean.getBizImgSrc()));

        // bizTypeName
        tv_tag.setText(String.valueOf(bean.bizTypeName));
        // bizSubHead
        tv_title.setText(String.valueOf(bean.bizSubHead));
        // 订购数
        tv_subNum.setText(String.valueOf(NumberFormatUtils.formatCount(bean.favoritecount) + "人订购"));
    }

    @Override
    public void onClick(BaseViewHolder helper, CourseFreeItem data, int positions) {
        // Skips navigation when the weakly held Activity is gone.
        Activity activity = activityRef.get();
        if (activity != null) {
            // 点击事件
            pstbiz_list bean = data.smallData.course;

            // 跳转课程页
            Intent intent = new Intent(activity, CourseRoomActivity.class);
            // The course's bizInt is passed under the intent_cid key.
            intent.putExtra("intent_cid", bean.bizInt);
            activity.startActivity(intent);
        }

    }

    @Override
    public int viewType() {
        // Must match the itemType that the SmallCourseData constructor sets, or small items get no
        // provider.
        return CourseFreeItem.TYPE_SMALL_IMAGE;
    }

    @Override
    public int layout() {
        return R.layout.course_home_recommend_header_hotcourse_list_smallimagecell;
    }

}
