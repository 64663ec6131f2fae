/*
 * Shows a course search result through a shared CourseListItem helper and opens the course's room
 * on tap. convert re-attaches the single helper to each row's view, applies 14dp/10dp padding,
 * then binds the course. onClick resolves the weakly held search activity and hands it to the
 * helper, together with the course's bizInt.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.app.Activity;
import android.graphics.Rect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.comm.item.course.CourseListItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.v150.search.NewSearchActivity;

import java.lang.ref.WeakReference;

public class CourseItemProvider extends BaseItemProvider<SearchItem, BaseViewHolder> {

    private CourseListItem courseHelper = new CourseListItem();
    private WeakReference<NewSearchActivity> activityRef;

    /**
     * Package-private, so only code in this package can create it.
     */
    CourseItemProvider(WeakReference<NewSearchActivity> activityRef) {
        this.activityRef = activityRef;

    }

    @Override
    public int viewType() {
        return SearchItem.TYPE_COURSE;
    }

    @Override
    public int layout() {
        return courseHelper.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem data, int position) {
        courseHelper.attach(helper.itemView);


        Rect padding = new Rect(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10)
        );
        courseHelper.applyPadding(padding);
        courseHelper.bindSearchResult(data.course, null);
    }

    @Override
    public void onClick(BaseViewHolder helper, SearchItem data, int position) {
        super.onClick(helper, data, position);

        Activity activity = activityRef.get();
        if (activity == null) return;

        SearchBean.CoursesBean.ListBean course = data.course;
        // If the tapped item carries no course, the click stops here instead of reaching the
        // helper.
        if (course == null) return;

        courseHelper.openRoom(activity, course.getBizInt());
    }


}
