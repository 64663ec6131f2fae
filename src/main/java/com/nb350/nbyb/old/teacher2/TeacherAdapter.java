/*
 * Shows page list entries as a horizontal strip of cards with image, subhead and nick, and opens
 * the teacher home page screen on tap. The constructor itself sets the target list's layout
 * manager, click listener and adapter, so creating the adapter is enough to wire the list.
 * convertToItems pairs each entry with position-based margins, which convert applies to each card.
 */
package com.nb350.nbyb.old.teacher2;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;

import java.util.ArrayList;
import java.util.List;

class TeacherAdapter extends BaseQuickAdapter<TeacherItem, BaseViewHolder> {
    TeacherAdapter(final Activity activity, RecyclerView recyclerView) {
        super(R.layout.home_course_teacher_list_item);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherItem item = getData().get(position);

                // The entry's bizInt is the id handed to the home page screen.
                int id = item.teacher.bizInt;
                TeacherHomePageActivity.start(activity, id);
            }
        });

        // The adapter attaches itself here, so the caller only keeps the reference for loading
        // data.
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherItem item) {
        // Margins are applied from the item, so a recycled card takes the spacing of the entry it
        // now shows.
        ViewMarginUtil.setMargins(holder.itemView, item.rect);
        pstbiz_pagelist.ListBean model = item.teacher;

        SimpleDraweeView sdv_img = holder.getView(R.id.sdv_image);
        sdv_img.setImageURI(Uri.parse(model.getBizImgSrc()));

        TextView tv_txt = holder.getView(R.id.tv_txt);
        String subHead = model.bizSubHead;
        // A null subhead shows empty text, and so does a null nick below.
        tv_txt.setText(subHead == null ? "" : subHead);

        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(model.nick == null ? "" : model.nick);
    }

    /**
     * A null input list is skipped, and an empty item list is returned.
     */
    List<TeacherItem> convertToItems(List<pstbiz_pagelist.ListBean> teachers) {
        List<TeacherItem> items = new ArrayList<>();
        if (teachers != null) {
            int size = teachers.size();
            for (int i = 0; i < size; i++) {
                // wider outer margin on the first and last item
                Rect rect;
                // With two entries, index 0 takes this branch and index 1 takes the last one,
                // since 1 is not below size - 1. So the first gets 14dp left and the second 14dp
                // right, both with 4dp inside and 10dp top and bottom. The middle branch only
                // appears from three entries.
                if (i == 0) {
                    rect = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
                } else if (i < size - 1) {
                    rect = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
                } else {
                    rect = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(10));
                }

                pstbiz_pagelist.ListBean _model = teachers.get(i);
                TeacherItem _item = new TeacherItem(_model, rect);
                items.add(_item);
            }
        }
        return items;
    }
}
