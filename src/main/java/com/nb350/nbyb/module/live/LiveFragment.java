/*
 * Fetches the live media type list through the presenter and, on success, builds a ViewPager of
 * tab pages from it, linked to the RecyclerView tab strip. The first fetch runs from initData, and
 * later ones from a pull on the refresh layout. A successful response disables pulling, so the
 * pager is built only once. Failures show a toast and stop the spinner, either in onMediaTypeList
 * or in showMessage. setCurrentTab lets outside code switch pages once the pager exists.
 */
package com.nb350.nbyb.module.live;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.HomeContract;
import com.nb350.nbyb.api.impl.HomeApiImpl;
import com.nb350.nbyb.presenter.PstBizPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nortanex.widgetlibrary.tablayout.helper.TabLayoutHelper;

import java.util.List;

public class LiveFragment extends BaseFragment<HomeApiImpl, PstBizPresenter> implements HomeContract.HomeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.vp_page)
    ViewPager vpPage;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;

    private void setupTabs(mediatype_mediaTypeList mediaTypeList) {
        // 设置vp页面
        LiveTabAdapter adapter = new LiveTabAdapter(getChildFragmentManager(), mediaTypeList);
        vpPage.setAdapter(adapter);

        // 设置rv和vp联动
        TabLayoutHelper tabLayoutHelper = new TabLayoutHelper(rvTab);
        tabLayoutHelper.setupWithViewPager(vpPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        nbRefreshLayout.setOnRefreshListener(this);
        // Calling onRefresh directly starts the first fetch without waiting for a user pull.
        onRefresh();
    }

    /**
     * Left empty because this screen requests only the media type list.
     */
    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> r) {

    }

    @Override
    public void onPstList(NbybHttpResponse<List<pstbiz_list>> r, String recommend) {

    }

    @Override
    public void onMediaTypeList(NbybHttpResponse<mediatype_mediaTypeList> r) {
        if (r.ok) {
            // Disabling the layout stops further pulls, so no new request can rebuild the pager
            // over the one built just below.
            nbRefreshLayout.setEnabled(false);
            setupTabs(r.data);
        } else {
            ToastUtils.show(r.msg);
        }
        // The spinner is cleared on both branches; the exception path clears it in showMessage
        // instead.
        nbRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        String terminalType = "1";
        String pid = "1";
        String up = "0";
        String pageNum = "1";
        String pageSize = "10";
        // The fixed literals are passed unchanged as strings, and the result arrives in
        // onMediaTypeList.
        presenter.loadMediaTypeList(terminalType, pid, up, pageNum, pageSize);
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
        nbRefreshLayout.setRefreshing(false);
    }

    public void setCurrentTab(int pos) {
        // vpPage is null until the views are bound and again after unbind, so a call at those
        // times is ignored.
        if (vpPage != null) {
            vpPage.setCurrentItem(pos);
        }
    }
}
