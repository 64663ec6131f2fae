/*
 * Shows the user's course watch history as a paged list with pull-to-refresh and load-more, and
 * shows a recommendation list when the history is empty. Each resume and each pull reloads page 1
 * through the presenter. onLoadMoreRequested advances pageIndex and asks for the next page.
 * Replies arrive in onCourseHistory, which replaces or appends rows and then ends or completes
 * loading. Failures, whether reported there or in showMessage, roll pageIndex back. Clearing goes
 * through the presenter and, on success, reloads from page 1.
 */
package com.nb350.nbyb.module.history.course;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.history_clearHistory;
import com.nb350.nbyb.bean.user.history_historyList_course;
import com.nb350.nbyb.bean.user.history_historyList_live;
import com.nb350.nbyb.bean.user.history_historyList_newVideo;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.HistoryContract;
import com.nb350.nbyb.api.impl.HistoryApiImpl;
import com.nb350.nbyb.presenter.HistoryPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.module.history.HistoryActivity;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

public class HistoryCourseFragment extends BaseFragment<HistoryApiImpl, HistoryPresenter> implements HistoryContract.HistoryView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshView)
    NbRefreshLayout refreshView;
    @BindView(R.id.rv_recommendList)
    RecyclerView rvRecommendList;
    @BindView(R.id.cl_recommend)
    ConstraintLayout clRecommend;

    private ListAdapter listAdapter;
    private RecommendAdapter recommendAdapter;

    /**
     * The page last requested, starting at 1. It is advanced before each load-more request and
     * rolled back when that request fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_course;
    }

    @Override
    protected BaseView getMvpView() {
        // Returning this makes the presenter deliver its results to the callbacks below.
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        HistoryActivity activity = (HistoryActivity) getActivity();
        refreshView.setOnRefreshListener(this);

        // Each adapter sets its layout manager and attaches itself to its RecyclerView in its own
        // constructor.
        listAdapter = new ListAdapter(activity, rvList);
        listAdapter.setOnLoadMoreListener(this, rvList);
        recommendAdapter = new RecommendAdapter(activity, rvRecommendList);
        // Stays hidden until a first page arrives with no rows.
        clRecommend.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, including its first display.
        onRefresh();
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
        // Only an in-flight load-more is undone: pageIndex steps back and the adapter shows its
        // load-more failure view. A failed refresh only shows the toast.
        if (listAdapter.isLoading()) {
            pageIndex--;
            listAdapter.loadMoreFail();
        }
    }

    /****************************************************************************************************************/
    /********************************************************                *******************************************/
    /********************************************************     刷新功能       *******************************************/
    /********************************************************                *******************************************/
    /****************************************************************************************************************/


    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadCourseHistory(String.valueOf(1), String.valueOf(pageSize));
    }

    /****************************************************************************************************************/
    /********************************************************                *******************************************/
    /********************************************************      课程历史       *******************************************/
    /********************************************************                *******************************************/
    /****************************************************************************************************************/

    @Override
    public void onCourseHistory(NbybHttpResponse<history_historyList_course> response) {
        if (response.ok) {
            history_historyList_course data = response.data;
            // isFirstPage decides whether to replace or append, so a refresh reply drops rows left
            // from earlier pages.
            if (data.isFirstPage()) {
                listAdapter.setNewData(data.getList());
                if (data.getList().size() > 0) {
                    clRecommend.setVisibility(View.GONE);
                } else {
                    // An empty first page reveals the recommendation block and requests its
                    // contents. The reply lands in onPageList.
                    clRecommend.setVisibility(View.VISIBLE);
                    //加载推荐列表
                    presenter.loadPageList("1", "rem_index_course", "2", null,null,null);
                }
            } else {
                listAdapter.addData(data.getList());
            }
            // Marking the last page stops further onLoadMoreRequested calls. Otherwise loading is
            // marked complete, so the next scroll to the end can request again.
            if (data.isLastPage()) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.loadMoreComplete();
            }
        } else {
            // A pageIndex above 1 means this reply answered a load-more. For example, a failed
            // request for page 3 leaves pageIndex at 2, and the next load-more asks for 3 again.
            if (pageIndex > 1) {
                pageIndex--;
                listAdapter.loadMoreFail();
            }
            ToastUtils.show(response.msg);
        }
        // Runs on success and on failure, so the refresh spinner stops either way.
        refreshView.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        presenter.loadCourseHistory(String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public void onClearHistory(NbybHttpResponse<history_clearHistory> response) {
        if (response.ok) {
            // Shows the count the server reports as cleared, then reloads from page 1.
            ToastUtils.show("清除" + response.data.clearcount + "条课程记录");
            onRefresh();
        } else {
            ToastUtils.show(response.msg);
        }
    }

    public void clearHistory() {
        // The reply arrives in onClearHistory.
        presenter.clearHistory("7");
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {
        if (response.ok) {
            List<pstbiz_pagelist.ListBean> list = response.data.list;
            // Each reply replaces the recommendation rows instead of appending to them.
            recommendAdapter.setNewData(list);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    /****************************************************************************************************************/
    /********************************************************                *******************************************/
    /********************************************************     视频与公开课     *******************************************/
    /********************************************************                *******************************************/
    /****************************************************************************************************************/

    @Override
    public void onNewVideoHistory(NbybHttpResponse<history_historyList_newVideo> response) {

    }

    /**
     * Left empty, like onNewVideoHistory; this page displays only course history.
     */
    @Override
    public void onLiveHistory(NbybHttpResponse<history_historyList_live> response) {

    }

}
