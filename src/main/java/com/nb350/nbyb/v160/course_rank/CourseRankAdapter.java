/*
 * Shows a ranked course list, passing each row's position to the row item and capping the total at
 * maxItems rows. setNewData truncates an oversized first page, and addData trims appended pages to
 * the room that is left. bindPage then ends load-more once the cap is reached or the server flags
 * the last page. One CourseRankItem draws every row and also receives the count map set through
 * setCategoryCounts.
 */
package com.nb350.nbyb.v160.course_rank;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.course.CourseRankItem;
import com.nb350.nbyb.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 功能：排行适配器
 */
class CourseRankAdapter extends BaseQuickAdapter<edu_cList.ListBean, BaseViewHolder> {
    /**
     * Upper bound on rows held; setNewData and addData both enforce it.
     */
    private int maxItems = 99;
    private CourseRankItem item;
    private Map<String, Integer> categoryCounts;

    CourseRankAdapter(Activity activity, RecyclerView recyclerView, CourseRankItem itemAdapter) {
        super(itemAdapter.getLayoutId());
        this.item = itemAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                edu_cList.ListBean bean = getData().get(position);
                itemAdapter.openRoom(activity, bean.getId());
            }
        });
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, edu_cList.ListBean bean) {
        item.attach(helper.itemView);
        item.applyMargins(new Rect(DensityUtil.dp2px(15), DensityUtil.dp2px(6), DensityUtil.dp2px(15), DensityUtil.dp2px(6)));
        // The row's layout position is passed in (0 for the first row), and course tags are always
        // enabled in this list.
        item.bindCourse(bean, categoryCounts, true, helper.getLayoutPosition());
    }

    @Override
    public void addData(@NonNull Collection<? extends edu_cList.ListBean> newData) {
        // Example: with 90 rows held and a page of 10, size is 9, so only the first 9 new rows are
        // added and the list reaches 99.
        int size = maxItems - getData().size();// 还能添加几项数据
        if (newData.size() > size) {// 多了，切成 size 个给它
            // Copies into a list because a Collection has no subList.
            List<edu_cList.ListBean> finalList = new ArrayList<>(newData);
            finalList = finalList.subList(0, size);
            super.addData(finalList);
        } else {// 不多，随便添加
            super.addData(newData);
        }
    }

    @Override
    public void setNewData(@Nullable List<edu_cList.ListBean> data) {
        if (data != null && data.size() > maxItems) {// 多了就切成 max 个数据
            // subList returns a view backed by the caller's list rather than a separate copy.
            data = data.subList(0, maxItems);
        }
        super.setNewData(data);
    }

    void setCategoryCounts(Map<String, Integer> categoryCounts) {
        this.categoryCounts = categoryCounts;
        notifyDataSetChanged();
    }

    void bindPage(NbybHttpResponse<edu_cList> response, int page) {
        if (response == null) return;
        // As in the category adapter, only a failed later page marks load-more as failed and
        // returns.
        if (!response.ok) {
            if (page > 1) {
                loadMoreFail();
                return;
            }
        }
        edu_cList list = response.data;
        if (list == null) return;
        List<edu_cList.ListBean> result = list.getList();

        // As in the category list, the server's page flags decide replace or append and when
        // load-more ends; it also ends once the list holds maxItems rows.
        if (list.isFirstPage()) {
            setNewData(result);
        } else {
            addData(result);
        }
        // With the activity's page size of 10, the tenth page brings the list to 99 rows, and
        // load-more ends even if the server reports more pages.
        if (list.isLastPage() || getData().size() >= maxItems) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }

}
