/*
 * Shows the user's video watch history as a paged list with pull-to-refresh and load-more, and
 * switches to a recommended-video grid when the first page comes back empty. Refresh and load-more
 * both ask the presenter for a page, and the answer comes back through onNewVideoHistory, which
 * replaces or appends rows and tells the adapter whether more pages exist. The page field is
 * shared state: it is bumped before a load-more request and stepped back on failure so the same
 * page is retried. A refresh runs on every resume and after a successful clear.
 */
package com.nb350.nbyb.module.history.video;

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
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

public class HistoryVideoFragment extends BaseFragment<HistoryApiImpl, HistoryPresenter> implements HistoryContract.HistoryView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_recommendList)
    RecyclerView rvRecommendList;
    @BindView(R.id.cl_recommend)
    ConstraintLayout clRecommend;
    @BindView(R.id.refreshView)
    NbRefreshLayout refreshView;

    /**
     * Both adapters attach themselves to their RecyclerViews in initData, so initData must run
     * before any response callback touches them.
     */
    private ListAdapter listAdapter;
    private RecommendAdapter recommendAdapter;

    /**
     * 当前已加载的页码
     */
    private int page = 1;

    /**
     * Rows requested per page, sent as a string with every history request.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_video;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshView.setOnRefreshListener(this);

        listAdapter = new ListAdapter(getActivity(), rvList);
        listAdapter.setOnLoadMoreListener(this, rvList);

        recommendAdapter = new RecommendAdapter(getActivity(), rvRecommendList);
    }

    /**
     * Asks the presenter to clear history with the fixed type argument; the result arrives in
     * onClearHistory.
     */
    public void clearHistory() {
        presenter.clearHistory("8");
    }


    @Override
    public void onRefresh() {
        // Resets to the first page; the response's firstPage flag, not this field, decides whether
        // rows are replaced or appended.
        page = 1;
        presenter.loadNewVideoHistory(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments, so from page 1 the request is for page 2; a failure steps page back to
        // 1, and the next load-more asks for 2 again.
        presenter.loadNewVideoHistory(String.valueOf(++page), String.valueOf(pageSize));
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
        // Rolls the page back only when the adapter reports a load-more in progress, so an error
        // during a plain refresh leaves page unchanged.
        if (listAdapter.isLoading()) {
            page--;
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLiveHistory(NbybHttpResponse<history_historyList_live> response) {

    }

    @Override
    public void onCourseHistory(NbybHttpResponse<history_historyList_course> response) {

    }

    @Override
    public void onNewVideoHistory(NbybHttpResponse<history_historyList_newVideo> response) {
        if (response.ok) {
            history_historyList_newVideo data = response.data;
            if (data.firstPage) {
                listAdapter.setNewData(data.list);
                /**
                 * 如果返回数据为空，那么加载推荐数据
                 */
                if (data.list.size() > 0) {
                    clRecommend.setVisibility(View.GONE);
                } else {
                    clRecommend.setVisibility(View.VISIBLE);
                    /**
                     * 加载推荐数据
                     */
                    presenter.loadPageList("1", "n_m_video_hot", "2", null, null, null);
                }
            } else {
                listAdapter.addData(data.list);
            }
            // lastPage stops further load-more calls; otherwise the footer is reset so the next
            // scroll can trigger another request.
            if (data.lastPage) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.loadMoreComplete();
            }
        } else {
            if (page > 1) {
                // Step back so the retry requests the same page again.
                page--;
                listAdapter.loadMoreFail();
            }
            ToastUtils.show(response.msg);
        }

        // Runs on both the success and failure paths, so the pull-to-refresh spinner stops once a
        // history response arrives.
        refreshView.setRefreshing(false);
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {
        if (response.ok) {
            List<pstbiz_pagelist.ListBean> list = response.data.list;
            // Replaces any previous recommendations rather than appending to them.
            recommendAdapter.setNewData(list);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onClearHistory(NbybHttpResponse<history_clearHistory> response) {
        if (response.ok) {
            ToastUtils.show("清除" + response.data.clearcount + "条视频记录");
            // Reloads from page 1 so the emptied list, and with it the recommendation panel, is
            // shown.
            onRefresh();
        } else {
            ToastUtils.show(response.msg);
        }
    }
}
