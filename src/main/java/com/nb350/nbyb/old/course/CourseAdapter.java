/*
 * Binds course cards into a two-column grid. buildItems wraps each bean with a mirrored margin
 * Rect and the recommend flag. convert binds the cover, title, lesson count and order count, shows
 * the type label only for the recommend list, and then applies the Rect. A click opens
 * CourseRoomActivity with the course's bizInt as "intent_cid".
 */
package com.nb350.nbyb.old.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 课程
 */

class CourseAdapter extends BaseQuickAdapter<CourseItem, BaseViewHolder> {
    private Activity activity;

    CourseAdapter(Activity activity) {
        super(R.layout.course_cell_home);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItem item) {
        // showType carries the flag the list was built with, so every item in one list shares the
        // same value.
        boolean isRecommend = item.showType;
        pstbiz_pagelist.ListBean data = item.bean;

        bindCourse(helper, data, isRecommend);

        ViewMarginUtil.apply(helper.itemView, item.rect);
    }

    private void bindCourse(BaseViewHolder helper, pstbiz_pagelist.ListBean data, boolean isRecommend) {
        SimpleDraweeView cover = helper.getView(R.id.cover);
        TextView courseNum = helper.getView(R.id.courseNum);
        TextView title = helper.getView(R.id.title);
        TextView dingNum = helper.getView(R.id.dingNum);
        TextView tv_type = helper.getView(R.id.tv_type);
        if (isRecommend) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(String.valueOf(data.bizTypeName));
        } else {
            // INVISIBLE keeps the label's space, so cards stay the same size in both kinds of
            // list.
            tv_type.setVisibility(View.INVISIBLE);
        }
        dingNum.setText(String.valueOf(NumberFormatUtils.formatCount(data.favoritecount) + "人订购"));

        cover.setImageURI(Uri.parse(data.getBizImgSrc()));//设置封面
        title.setText(data.bizTitle);
        courseNum.setText(String.valueOf(data.playcount + "课时"));
    }


    /**
     * Even indices fill the left column and odd indices the right, so the margins mirror: 14
     * left/4 right in the left column and 4 left/14 right in the right column. That gives 14dp
     * outer edges and an 8dp gap between cards. Four courses get 14/4, 4/14, 14/4, 4/14. Null
     * input yields an empty list.
     */
    public List<CourseItem> buildItems(List<pstbiz_pagelist.ListBean> data, boolean isRecommend) {
        if (data == null) {
            data = new ArrayList<>();
        }

        List<CourseItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            //左右i对应的间隔都要相反
            Rect rect;
            if (i % 2 == 0) {
                rect = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
            } else {
                rect = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(10));
            }

            items.add(new CourseItem(data.get(i), rect, isRecommend));
        }

        return items;
    }

    @Override
    public void setOnItemClick(View view, int position) {
        super.setOnItemClick(view, position);
        CourseItem item = getData().get(position);
        pstbiz_pagelist.ListBean data = item.bean;

        // If the bean is missing or no activity was given, the click does nothing beyond the base
        // handling.
        if (data == null || activity == null) {
            return;
        }

        Intent intent = new Intent(activity, CourseRoomActivity.class);
        intent.putExtra("intent_cid", data.bizInt);
        activity.startActivity(intent);
    }

}
