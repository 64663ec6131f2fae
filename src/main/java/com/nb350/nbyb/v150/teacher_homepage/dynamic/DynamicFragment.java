/*
 * Shows the teacher's dynamic feed as a paged, pull-to-refresh list. initData connects the refresh
 * layout and a MultipleListAdapter to this fragment. onResume and pull-to-refresh restart at page
 * 1, and load-more asks for the next page; each calls presenter.loadCenterDynList with the page
 * number, a page size of 20 and the activity's uid, all as strings. onCenterDynList replaces the
 * list and the header total on a first page, appends on later pages, and tells the adapter whether
 * more pages remain. pageNum is the shared state: it is advanced before each load-more request and
 * rolled back when that request fails.
 */
package com.nb350.nbyb.v150.teacher_homepage.dynamic;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_mediaCenter;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CommunityContract;
import com.nb350.nbyb.api.impl.CommunityRemote;
import com.nb350.nbyb.presenter.CommunityPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.v150.teacher_homepage.dynamic.multilist.DynamicItem;
import com.nb350.nbyb.v150.teacher_homepage.dynamic.multilist.MultipleListAdapter;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Dynamic
 */
public class DynamicFragment extends BaseFragment<CommunityRemote, CommunityPresenter>
        implements CommunityContract.CommunityView
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefresh)
    NbRefreshLayout nbRefresh;

    /**
     * Host activity, cast in initData; it supplies the uid for every request and receives the tab
     * count.
     */
    private TeacherHomePageActivity activity;
    private MultipleListAdapter adapter;
    /**
     * Page last requested: reset to 1 by onRefresh, raised by onLoadMoreRequested, and lowered
     * again when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_homepage_content;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast requires a TeacherHomePageActivity host; any other activity throws
        // ClassCastException here.
        activity = (TeacherHomePageActivity) getActivity();
        nbRefresh.setOnRefreshListener(this);
        // The adapter constructor installs the layout manager and attaches itself to recyclerView,
        // so nothing else is set on the list here.
        adapter = new MultipleListAdapter(activity, recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes before the request so the failure branch can undo it; for example,
        // if page 2 fails, pageNum goes back to 1.
        pageNum = pageNum + 1;
        presenter.loadCenterDynList(pageNum + "", pageSize + "", activity.getUid() + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which also resets paging.
        onRefresh();
    }

    @Override
    public void onCenterDynList(NbybHttpResponse<cbo_centerDynList> res) {
        if (res.ok) {
            List<cbo_centerDynList.ListBean> list = res.data.getList();
            ArrayList<DynamicItem> items = adapter.convertToItems(list);

            // A first page resets both the activity's tab count and the list header to totalRow;
            // later pages only append.
            if (res.data.isFirstPage()) {
                // Only the first tab count is given; the other two are passed as null.
                activity.updateTabCounts(res.data.getTotalRow(), null, null);
                adapter.setDataWithTotal(items, res.data.getTotalRow());
            } else {
                adapter.addData(items);
            }

            // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next one
            // fire.
            if (res.data.isLastPage()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

        } else {
            // Only a failed load-more is rolled back; a failed page-1 load leaves pageNum at 1 and
            // only shows the error.
            if (pageNum > 1) {
                pageNum = pageNum - 1;
                adapter.loadMoreFail();
            }
            ToastUtils.showError(res.msg);
        }

        // Runs on both branches so the refresh spinner stops after every response.
        nbRefresh.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the request ask for the first page again, whatever page was reached
        // before.
        pageNum = 1;
        presenter.loadCenterDynList(pageNum + "", pageSize + "", activity.getUid() + "");
    }

    /**
     * This and the remaining CommunityView callbacks are empty, so this screen reacts only to
     * onCenterDynList.
     */
    @Override
    public void onAttentionChanged(NbybHttpResponse<attention_attentionOperator> res, String operator) {

    }



    @Override
    public void onToTList(NbybHttpResponse<cmty_toTList> res) {

    }

    @Override
    public void onMediaCList(NbybHttpResponse<List<edu_mediaCList>> res) {

    }

    @Override
    public void onCenterText(NbybHttpResponse<String> res) {

    }

    @Override
    public void showMessage(ApiException e) {

    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> res) {

    }

    @Override
    public void onMediaCenter(NbybHttpResponse<cbo_mediaCenter> res) {

    }

}
