/*
 * Lays out course category icons in a four-column vertical grid and navigates when one is tapped.
 * The owner sets the edu_menu records directly as the data. convert only loads each icon, and the
 * click handler uses the record's pagetype to choose the destination screen.
 */
package com.nb350.nbyb.v160.course.recommend.sections.category;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_menu;
import com.nb350.nbyb.v160.course_category.CourseCategoryActivity;
import com.nb350.nbyb.v160.course_rank.CourseRankActivity;

class CategoryAdapter extends BaseQuickAdapter<edu_menu, BaseViewHolder> {

    CategoryAdapter(Activity activity, RecyclerView recyclerView) {
        super(R.layout.item_course_category);

        // 设置layoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));

        // item点击
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                edu_menu menu = getData().get(position);

                // 1：跳转课程列表；2：跳转榜单列表
                int pageType = menu.pagetype;

                // pagetype 1 opens the category course list and pagetype 2 the ranking list, both
                // with the record's pagename and code; any other value does nothing.
                if (pageType == 1) {
                    CourseCategoryActivity.start(activity, menu.pagename, menu.code);
                } else if (pageType == 2) {
                    CourseRankActivity.start(activity, menu.pagename, menu.code);
                }
            }
        });

        // 绑定到recyclerView
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, edu_menu item) {
        SimpleDraweeView sdv_icon = helper.getView(R.id.sdv_icon);

        // 加载图片 appicon
        sdv_icon.setImageURI(Uri.parse(item.getAppicon()));
    }
}
