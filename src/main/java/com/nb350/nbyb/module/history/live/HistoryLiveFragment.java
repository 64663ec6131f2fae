/*
 * Shows the user's live-room viewing history as a paged list with pull-to-refresh and load-more,
 * plus a recommendation grid when the history is empty. Refresh, load-more and each resume all ask
 * the presenter for a page of history, and every result comes back through onLiveHistory. That
 * callback replaces or appends rows and then either ends load-more or re-enables it. The page
 * field is shared by all of these paths: it is raised before a load-more request and lowered again
 * when that request fails, so the next attempt asks for the same page.
 */
package com.nb350.nbyb.module.history.live;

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
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.HistoryContract;
import com.nb350.nbyb.api.impl.HistoryApiImpl;
import com.nb350.nbyb.presenter.HistoryPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

/**
 * One object serves as the presenter's view, the refresh listener and the load-more listener, so
 * all three request paths end in the callbacks below.
 */
public class HistoryLiveFragment extends BaseFragment<HistoryApiImpl, HistoryPresenter> implements HistoryContract.HistoryView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_recommendList)
    RecyclerView rvRecommendList;
    @BindView(R.id.cl_recommend)
    ConstraintLayout clRecommend;
    @BindView(R.id.refreshView)
    NbRefreshLayout refreshView;

    private ListAdapter listAdapter;
    private RecommendAdapter recommendAdapter;

    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;
    /**
     * Sent unchanged with every history request.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_live;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapters attach themselves to their RecyclerViews in their constructors, so no
        // setAdapter call is needed here.
        refreshView.setOnRefreshListener(this);

        listAdapter = new ListAdapter(getActivity(), rvList);
        listAdapter.setOnLoadMoreListener(this, rvList);
        recommendAdapter = new RecommendAdapter(getActivity(), rvRecommendList);
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
        // The page is rolled back only while a load-more is running; for example, a failed request
        // for page 3 sets page back to 2 and shows the adapter's retry footer.
        if (listAdapter.isLoading()) {
            page--;
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNewVideoHistory(NbybHttpResponse<history_historyList_newVideo> nbybHttpResponse) {

    }

    @Override
    public void onCourseHistory(NbybHttpResponse<history_historyList_course> nbybHttpResponse) {

    }

    @Override
    public void onClearHistory(NbybHttpResponse<history_clearHistory> nbybHttpResponse) {
        if (nbybHttpResponse.ok) {
            ToastUtils.show("清除" + nbybHttpResponse.data.clearcount + "条直播记录");
            // Reloads from page 1 so the list matches the cleared history.
            onRefresh();
        } else {
            ToastUtils.show(nbybHttpResponse.msg);
        }
    }

    public void requestClearHistory() {
        presenter.clearHistory("1");
    }

    /**
     * Receives the recommendations requested in onLiveHistory when the first page comes back
     * empty, and replaces the grid's contents with them.
     */
    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> nbybHttpResponse) {
        if (nbybHttpResponse.ok) {
            List<pstbiz_pagelist.ListBean> list = nbybHttpResponse.data.list;
            recommendAdapter.setNewData(list);
        } else {
            ToastUtils.show(nbybHttpResponse.msg);
        }
    }

    @Override
    public void onLiveHistory(NbybHttpResponse<history_historyList_live> nbybHttpResponse) {
        if (nbybHttpResponse.ok) {
            history_historyList_live data = nbybHttpResponse.data;
            // The server's firstPage flag, not the local page counter, decides whether rows are
            // replaced or appended.
            if (data.firstPage) {
                listAdapter.setNewData(data.list);
                if (data.list.size() > 0) {
                    clRecommend.setVisibility(View.GONE);
                } else {
                    clRecommend.setVisibility(View.VISIBLE);
                    // The recommendation block is shown and loaded only when the first page has no
                    // rows; the arguments are passed as they stand.
                    presenter.loadPageList("1", "index_live_app", "2", null, null, null);
                }
            } else {
                listAdapter.addData(data.list);
            }
            // On the last page, loadMoreEnd stops further load-more calls; otherwise
            // loadMoreComplete lets the next scroll trigger one.
            if (data.lastPage) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.loadMoreComplete();
            }
        } else {
            // On a failed load-more, for example page 2, the counter drops back to 1 and the
            // footer shows a failure state; a failed refresh only shows the message.
            if (page > 1) {
                page--;
                listAdapter.loadMoreFail();
            }
            ToastUtils.show(nbybHttpResponse.msg);
        }

        // Runs for both outcomes so the refresh spinner never stays on.
        refreshView.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so after page 1 this asks for page 2.
        page++;
        presenter.loadLiveHistory(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a live room shows fresh history starting at
        // page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting here makes the next load-more ask for page 2.
        page = 1;
        presenter.loadLiveHistory(String.valueOf(page), String.valueOf(pageSize));
    }

}
