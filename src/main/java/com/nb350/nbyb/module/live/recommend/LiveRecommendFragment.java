/*
 * Shows the live recommend tab as a two-column grid under a banner header, loading sections one
 * after another. loadNextPage advances the RecommendSequence index and asks the presenter for that
 * section's page, and onPageList turns the reply into a title row plus cards, then requests the
 * next section until the last, where load-more is ended. Only one request runs at a time; a
 * refresh arriving meanwhile is deferred and replaces the chain when the next reply or error
 * comes. initData must run first, since it creates the sequence, adapter and banner the other
 * methods use.
 */
package com.nb350.nbyb.module.live.recommend;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.HomeContract;
import com.nb350.nbyb.api.impl.HomeApiImpl;
import com.nb350.nbyb.presenter.PstBizPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.banner.TaoBanner;

import java.io.Serializable;
import java.util.List;

public class LiveRecommendFragment
        extends BaseFragment<HomeApiImpl, PstBizPresenter>
        implements HomeContract.HomeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MultiListAdapter adapter;
    private RecommendSequence channelList;                 // 列表显示顺序
    /**
     * True from sending a section request until its reply or error arrives, so a refresh cannot
     * start a second chain of requests.
     */
    private boolean pageLoading;
    /**
     * Set when a refresh was asked for while a request was running; consumed by restartIfPending.
     */
    private boolean refreshPending;
    private TaoBanner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_recommend;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    /**
     * Returns null when there are no arguments or the value has another type; the sequence then
     * holds only the default section.
     */
    private mediatype_mediaTypeList getMediaTypeArg() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("bundle_mediatype_mediaTypeList");
            if (serializable instanceof mediatype_mediaTypeList) {
                return (mediatype_mediaTypeList) serializable;
            }
        }
        return null;
    }

    private MultiListAdapter setupAdapter(Activity activity, RecyclerView recyclerView) {

        final MultiListAdapter adapter = new MultiListAdapter(activity, this);

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The span comes from the row itself, so titles span the full width and cards sit
                // two per line.
                ListItem item = adapter.getData().get(position);
                return item.spanSize;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Completes at once without fetching while a section is still to come (sections
                // are requested from onPageList, not by scrolling); after the last one, completing
                // would undo loadMoreEnd and ask again without end.
                if (channelList.index < channelList.getSize() - 1) adapter.loadMoreComplete();
            }
        }, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, ListItem.SPAN_FULL,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    private void setupRefresh(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshFirstPage();
            }
        });
    }

    private void refreshFirstPage() {
        banner.loadBanners("live_banner_mobile", "10");
        swipeRefreshLayout.setRefreshing(false);

        if (pageLoading) {
            refreshPending = true;
            return;
        }
        // Resetting to -1 makes loadNextPage's pre-increment fetch section 0, and onPageList then
        // replaces the list instead of appending.
        channelList.index = -1;
        loadNextPage();
    }

    /**
     * Called when a reply or error arrives: clears pageLoading and, if a refresh was deferred,
     * starts over from section 0 and returns true so the caller drops the stale reply.
     */
    private boolean restartIfPending() {
        pageLoading = false;
        if (!refreshPending) return false;
        refreshPending = false;
        channelList.index = -1;
        loadNextPage();
        return true;
    }

    private void loadNextPage() {

        // Pre-increments the shared index so it names the section whose reply is awaited; past the
        // end getEntry returns null and nothing is sent.
        RecommendSequence.RecommendEntry entry = channelList.getEntry(++channelList.index);
        if (entry != null) {
            pageLoading = true;
            presenter.loadPageList(
                    entry.kind,
                    entry.pstCode,
                    entry.style,
                    entry.subtitle,
                    entry.icon,
                    entry.code,
                    entry.link,
                    entry.badge
            );
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mediatype_mediaTypeList arg = getMediaTypeArg();
        channelList = new RecommendSequence(arg);
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();

            setupRefresh(swipeRefreshLayout);
            adapter = setupAdapter(activity, recyclerView);

            //顶部banner图
            banner = new TaoBanner(activity);
            adapter.addHeaderView(banner);

            refreshFirstPage();
        } else {
            ToastUtils.show("初始化失败");
        }
    }

    @Override
    public void onMediaTypeList(NbybHttpResponse<mediatype_mediaTypeList> response) {
    }

    @Override
    public void onPstList(NbybHttpResponse<List<pstbiz_list>> response, String pstCode) {
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {
        if (restartIfPending()) return;
        if (response.ok) {
            pstbiz_pagelist data = response.data;

            // The index still names the section just requested, because loadNextPage moves it only
            // when sending the next request.
            RecommendSequence.RecommendEntry entry = channelList.getEntry(channelList.index);

            List<ListItem> items = adapter.buildItems(entry, data.list);

            // Section 0, including a restarted chain, replaces the rows so a refresh drops old
            // ones; later sections are appended in order.
            if (channelList.index <= 0) {
                adapter.setNewData(items);
            } else {
                adapter.addData(items);
            }
            // With three sections, the replies for index 0 and 1 each request the next one, and
            // the reply for index 2 ends load-more.
            if (channelList.index < channelList.getSize() - 1) {
                loadNextPage();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // A failed reply stops the chain: no further section is requested and the index stays
            // on the failed one.
            adapter.loadMoreFail();

            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            banner.release();
            banner = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(ApiException e) {
        // An error reported here counts as the end of the request in flight, so a deferred refresh
        // still runs.
        ToastUtils.show(e.errorMessage);
        restartIfPending();

        swipeRefreshLayout.setRefreshing(false);
    }
}
