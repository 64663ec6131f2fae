/*
 * Search tab for dynamic posts. search() starts a query at page 1, the adapter's load-more
 * callback asks for the next page, and onSearchResult replaces or appends rows depending on
 * whether the server marks the result as the first page. The page counter is shared by these paths
 * and is rolled back when a load-more request fails, so the next attempt asks for the same page
 * again. Requests use a fixed type "13" and a page size of 20.
 */
package com.nb350.nbyb.v150.search.content.dynamic;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.SearchContract;
import com.nb350.nbyb.api.impl.SearchApiImpl;
import com.nb350.nbyb.presenter.SearchPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.search.NewSearchActivity;

/**
 * 搜索-动态
 */
public class DynamicFragment extends BaseFragment<SearchApiImpl, SearchPresenter> implements SearchContract.SearchView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_contentList)
    RecyclerView rvContentList;

    private DynamicAdapter adapter;


    /**
     * Last non-null keyword passed to search(); load-more pages reuse it.
     */
    private String keyword = null;
    private int page = 0;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_dynamic;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        NewSearchActivity activity = (NewSearchActivity) getActivity();
        HeaderLineItem itemDecorator = new HeaderLineItem();
        // The adapter sets the layout manager and attaches itself to rvContentList; the cast
        // requires the host activity to be a NewSearchActivity.
        adapter = new DynamicAdapter(activity, rvContentList, itemDecorator);
        adapter.setOnLoadMoreListener(this, rvContentList);
    }


    public String getKeyword() {
        return keyword;
    }

    // 搜索
    public void search(String keyword) {
        // A null keyword is ignored and keeps the previous keyword and page.
        if (keyword == null) {
            return;
        }
        this.keyword = keyword;

        page = 1;
        presenter.loadSearchList(1 + "", pageSize + "", "13", this.keyword);
    }


    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {
        if (response.ok) {
            // An ok response without dyns leaves the list and load-more state untouched.
            if (response.data != null && response.data.getDyns() != null) {
                SearchBean.Dyns dyns = response.data.getDyns();
                if (dyns.isFirstPage()) {
                    adapter.setNewData(dyns.getList());
                } else {
                    adapter.addData(dyns.getList());
                }
                if (dyns.isLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // Only a failed load-more rolls the page back: after search (page 1) a load-more asks
            // for page 2, and if it fails page returns to 1, so the retry asks for 2 again.
            if (adapter.isLoading()) {
                adapter.loadMoreFail();
                page--;
            }
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            // 加载更多
            presenter.loadSearchList(++page + "", pageSize + "", "13", keyword);
        }
    }

    @Override
    public void showMessage(ApiException exception) {

    }

    @Override
    public void onHotSearchLoaded(NbybHttpResponse<search_hotList> response) {

    }

    @Override
    public void onPageListLoaded(NbybHttpResponse<pstbiz_pagelist> response) {

    }
}
