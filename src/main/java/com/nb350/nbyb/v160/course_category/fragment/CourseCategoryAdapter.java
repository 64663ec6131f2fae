/*
 * Shows one topic's courses as a vertical list, with each row drawn by a shared CourseHomeItem,
 * and opens the course room when a row is tapped. The hosting fragment feeds it server pages
 * through bindPage. bindPage replaces or appends rows, and it drives the load-more footer from the
 * page's first-page and last-page flags. setCategoryCounts stores a count map and redraws every
 * row, so that bindCourse receives the map on the next bind.
 */
package com.nb350.nbyb.v160.course_category.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.course.CourseHomeItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：课程
 */
class CourseCategoryAdapter extends BaseQuickAdapter<edu_cList.ListBean, BaseViewHolder> {
    /**
     * One item object serves every row, and convert reattaches it to the current row view before
     * each bind.
     */
    private final CourseHomeItem item;
    private final RecyclerView recyclerView;
    private boolean enableTag;// 是否显示课程标签
    /**
     * Null until setCategoryCounts is called, and set back to null by the fragment when no user is
     * logged in; it is passed straight into bindCourse.
     */
    private Map<String, Integer> categoryCounts;

    CourseCategoryAdapter(Activity activity, RecyclerView rv_list, CourseHomeItem item, boolean enableTag) {
        super(item.getLayoutId());
        this.enableTag = enableTag;
        this.recyclerView = rv_list;
        this.item = item;

        // The adapter installs its own vertical layout manager and attaches itself to the list at
        // the end of the constructor, so callers only need to construct it.
        rv_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                edu_cList.ListBean bean = getData().get(position);
                item.openRoom(activity, bean.getId());
            }
        });
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rv_list.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, edu_cList.ListBean bean) {
        item.attach(helper.itemView);
        item.bindCourse(bean, categoryCounts, enableTag);
        // Each row gets 15dp left and right and 6dp top and bottom margins, converted to pixels on
        // every bind.
        Rect margins = new Rect(DensityUtil.dp2px(15), DensityUtil.dp2px(6), DensityUtil.dp2px(15), DensityUtil.dp2px(6));
        ViewMarginUtil.setMargins(helper.itemView, margins);
    }

    public void setCategoryCounts(Map<String, Integer> categoryCounts) {
        this.categoryCounts = categoryCounts;
        notifyDataSetChanged();
    }

    public void bindPage(NbybHttpResponse<edu_cList> response, int page) {
        // A failed response for page 2 or later marks load-more as failed and leaves the rows as
        // they are; a failed first page falls through to the data checks below.
        if (response == null) return;
        if (!response.ok) {
            if (page > 1) {
                loadMoreFail();
                return;
            }
        }
        edu_cList list = response.data;
        if (list == null) return;
        List<edu_cList.ListBean> result = list.getList();
        // A null row list is treated as empty, so an empty first page still clears the old rows
        // and triggers the empty view.
        if (result == null) {
            result = new ArrayList<>();
        }

        if (list.isFirstPage()) {
            setNewData(result);
        } else {
            addData(result);
        }
        if (list.isLastPage()) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }

    @Override
    public void setNewData(@Nullable List<edu_cList.ListBean> data) {
        super.setNewData(data);
        // The empty view is built only when the new data is null or has no rows, for example an
        // empty first page from bindPage.
        if (data == null || data.size() == 0) {
            View emptyView = new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_course)
                    .setText("暂无课程")
                    .build().create();
            setEmptyView(emptyView);
        }
    }
}
