/*
 * Shows courses recommended beside the current course room, sortable by sales or price and loaded
 * page by page. initData builds the list adapter and the two sort tabs, then asks for the current
 * course's details. onCourseInfoLoaded takes the topic codes from that reply, sets the default
 * sort and page size, wires load-more and asks for page 1. Tab clicks and load-more reuse those
 * query fields, which are filled only by a successful details reply.
 */
package com.nb350.nbyb.v160.course_room.recommend;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.course.CourseHomeItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseListContract;
import com.nb350.nbyb.api.impl.HomeCourseApiImpl;
import com.nb350.nbyb.presenter.CoursePagePresenter;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.nortanex.widgetlibrary.tablayout.OnTabClickListener;
import com.nortanex.widgetlibrary.tablayout.TabViewHolder;
import com.nortanex.widgetlibrary.tablayout.TabAdapter;

import java.util.Arrays;

/**
 * description : 课程房间的课程推荐
 */
public class CourseRoomRecommendFragment extends BaseFragment<HomeCourseApiImpl, CoursePagePresenter>
        implements CourseListContract.CourseListView {

    @BindView(R.id.rv_filterTab)
    RecyclerView rvFilterTab;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Query state shared by every list request. pageIndex is the page asked for most recently.
     */
    private String sortType;
    private String topicPstCode;
    private String topicCode;
    private int pageIndex;
    private int pageSize;

    private RecommendAdapter recommendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_room_recommend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        CourseRoomActivity activity = (CourseRoomActivity) getActivity();
        if (activity == null) return;

        // 设置列表适配器
        recommendAdapter = new RecommendAdapter(rvList, activity, new CourseHomeItem());

        // 设置筛选栏
        initFilterTab(rvFilterTab);

        // The course id comes from the host room, and it is sent as a string.
        int cid = activity.getCid();
        presenter.loadCourseInfo(cid + "");
    }

    /**
     * 初始化 tab 筛选
     */
    private void initFilterTab(RecyclerView recyclerView) {
        final TabAdapter helper = new TabAdapter(recyclerView);

        helper.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public boolean onTabClick(TabViewHolder oldTab) {
                // The tapped tab's label picks the sort key, and an unmatched label keeps the old
                // key. Either way the list restarts at page 1.
                String sortLabel = helper.getData().get(oldTab.getLayoutPosition());
                if (SortConstants.SORT_SUBSCRIBE_LABEL.equals(sortLabel)) {
                    sortType = SortConstants.SORT_SUBSCRIBE_KEY;
                } else if (SortConstants.SORT_PRIZE_LABEL.equals(sortLabel)) {
                    sortType = SortConstants.SORT_PRIZE_KEY;
                }
                reloadFirstPage();
                return true;
            }
        });

        // Sales comes first, matching the default key set in onCourseInfoLoaded.
        helper.setNewData(Arrays.asList(SortConstants.SORT_SUBSCRIBE_LABEL, SortConstants.SORT_PRIZE_LABEL));
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // The page is advanced before the request; onCoursePageLoaded rolls it back if the request
        // fails.
        pageIndex++;
        requestList();
    }

    /**
     * 加载首页
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        requestList();
    }

    /**
     * 加载列表
     */
    private void requestList() {
        presenter.loadCoursePage(topicPstCode, topicCode, sortType, pageIndex + "", pageSize + "");
    }

    // 以下是接口回调

    /**
     * 获取到课程列表回调
     */
    @Override
    public void onCoursePageLoaded(NbybHttpResponse<pstbiz_pagelist> response) {
        recommendAdapter.setPageData(response);
        // A failed page undoes loadNextPage's increment, so the next load-more retries that page.
        // For example, page 3 fails, pageIndex goes back to 2, and the next request asks for 3
        // again. Page 1 is never decremented.
        if (!response.ok && pageIndex > 1) pageIndex--;
    }

    @Override
    public void showMessage(ApiException e) {

    }

    /**
     * 获取到课程详情回调
     */
    @Override
    public void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> response) {
        // On a failed or empty reply, load-more stays unwired and no list is requested.
        if (!response.ok || response.data == null) return;

        edu_cinfo info = response.data;
        // By default the list is sorted by sales, with ten items per page.
        sortType = SortConstants.SORT_SUBSCRIBE_KEY;
        topicPstCode = info.topicpstcode;
        topicCode = info.getTpcode();
        pageSize = 10;

        // Load-more is wired only after the query fields are set.
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }// 加载更多
        }, rvList);
        reloadFirstPage();
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    private interface SortConstants {
        /**
         * The labels are what the tabs show (畅销 best-selling, 价格 price); the keys are sent as the
         * sort type.
         */
        String SORT_SUBSCRIBE_LABEL = "畅销";
        String SORT_SUBSCRIBE_KEY = "subscribe";
        String SORT_PRIZE_LABEL = "价格";
        String SORT_PRIZE_KEY = "prize";
    }
}
