/*
 * Shows one media category as a two-column grid of live cards, with a banner and a horizontal tag
 * strip as list headers. initData reads the category from the arguments, builds the views, and
 * calls refreshData, which loads banners and tags. When the tags arrive,
 * LiveOtherTagAdapter.setNewData selects one and fires the click listener. That listener sets
 * selectedTag, resets page to 1 and requests the list. onPageList then replaces or appends the
 * data and sets the load-more state. page is shared by load-more (which increments it), tag clicks
 * (which reset it) and the failure handlers (which decrement it), so a failed load-more retries
 * the same page number.
 */
package com.nb350.nbyb.module.live.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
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

public class LiveOtherFragment extends BaseFragment<HomeApiImpl, PstBizPresenter> implements HomeContract.HomeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // 第几页
    private int page = 1;

    private TaoBanner banner;
    private LiveOtherMultiListAdapter listAdapter;
    private LiveOtherTagAdapter tagAdapter;
    private mediatype_mediaTypeList.ListBean mediaType;
    private mediatype_mediaTypeList.ListBean selectedTag;

    /**
     * 设置下拉刷新
     */
    private void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * 设置列表
     */
    private LiveOtherMultiListAdapter setupListView(final Activity activity, RecyclerView recyclerView) {
        // 设置recyclerView布局
        GridLayoutManager glm = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(glm);
        // The grid's size does not depend on its adapter contents.
        recyclerView.setHasFixedSize(true);

        // 创建listAdapter
        LiveOtherMultiListAdapter listAdapter = new LiveOtherMultiListAdapter(activity);
        recyclerView.setAdapter(listAdapter);

        // 设置每个holder的宽度占比
        listAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The position indexes getData(), and header rows span the full width. buildItems
                // leaves every item at SPAN_NARROW (1), so two cards share each row of the
                // two-span grid.
                return listAdapter.getData().get(position).spanSize;
            }
        });

        // 设置loadMore
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);

        listAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        return listAdapter;
    }

    /**
     * 设置标签列表
     */
    private LiveOtherTagAdapter setupTagList(RecyclerView recyclerView, BaseQuickAdapter adapter, MainActivity mainActivity) {
        // 设置headerView
        View headerView = getLayoutInflater().inflate(R.layout.live_other_fragment_header, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(headerView);

        RecyclerView tagList = headerView.findViewById(R.id.rv_tagList);

        // 设置layoutManager
        tagList.setLayoutManager(new GridLayoutManager(mainActivity, 1, GridLayoutManager.HORIZONTAL, false));

        // 设置tagListAdapter
        final LiveOtherTagAdapter tagAdapter = new LiveOtherTagAdapter(mainActivity);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires both for real taps and when setNewData selects a tag, so a tag reload also
                // reloads page 1 of the list.
                LiveOtherTagItem tag = tagAdapter.getData().get(position);
                selectedTag = tag.mediaType;
                page = 1;
                requestList();
            }
        });
        tagList.setAdapter(tagAdapter);

        return tagAdapter;
    }

    /**
     * 刷新列表
     */
    private void refreshData() {
        String bannerCount = "10";
        // The banner uses the category's fixpstcode and asks for up to "10" entries.
        banner.loadBanners(mediaType.fixpstcode, bannerCount);
        requestTags();
    }

    /**
     * 读取分类标签
     */
    private void requestTags() {
        String pageNum = "1";
        String pageSize = "20";
        // Requests the tags filed under this category's code; the other literals are passed
        // unchanged.
        presenter.loadMediaTypeList("1", "2", mediaType.code, pageNum, pageSize);
    }

    /**
     * 读取直播列表
     */
    private void requestList() {
        // Does nothing until a tag has been selected, which happens only after the tag list has
        // loaded.
        if (selectedTag == null) {
            return;
        }
        String pageNum = "" + page;
        String pageSize = "40";
        // The selected tag supplies both pstcode and code, so the "all" tag from buildTags queries
        // the whole category. The remaining filters are passed as null.
        presenter.loadPageList(pageNum, selectedTag.pstcode, pageSize, null, null, selectedTag.code, null, null);
    }

    /**
     * 读取第N页的接口信息
     */
    private void loadNextPage() {
        page++;
        requestList();
    }

    /**
     * 获取传递的参数
     */
    private mediatype_mediaTypeList.ListBean getMediaTypeArg() {
        // Returns null when there are no arguments or the stored value is not a ListBean; initData
        // then shows the failure toast.
        if (getArguments() != null) {
            Serializable o = getArguments().getSerializable("mediaTypeBean_key");
            if (o instanceof mediatype_mediaTypeList.ListBean) {
                return (mediatype_mediaTypeList.ListBean) o;
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_other;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 获取mediaType
        this.mediaType = getMediaTypeArg();
        // Both a MainActivity host and a media type are needed. Otherwise none of the views or
        // adapters are set up.
        if (getActivity() instanceof MainActivity && this.mediaType != null) {
            MainActivity mainActivity = (MainActivity) getActivity();

            setupSwipeRefresh(swipeRefreshLayout);

            // 设置列表
            listAdapter = setupListView(mainActivity, recyclerView);

            // 设置轮播
            banner = new TaoBanner(mainActivity);
            // Added before setupTagList adds its header, so the banner sits above the tag strip.
            listAdapter.addHeaderView(banner);

            // 设置标签列表
            tagAdapter = setupTagList(recyclerView, listAdapter, mainActivity);

            // 加载列表
            refreshData();
        } else {
            ToastUtils.show("初始化失败");
        }
    }

    @Override
    public void onMediaTypeList(NbybHttpResponse<mediatype_mediaTypeList> response) {
        if (response.ok) {
            List<mediatype_mediaTypeList.ListBean> tags = response.data.list;
            // buildTags puts a "全部" tag for the whole category in front of the returned tags.
            List<LiveOtherTagItem> tagsItems = tagAdapter.buildTags(tags, mediaType);
            tagAdapter.setNewData(tagsItems);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {
        if (response.ok) {
            pstbiz_pagelist pageBean = response.data;
            List<LiveOtherItem> items = listAdapter.buildItems(pageBean, false);
            // firstPage replaces the list, so a tag change or refresh drops cards from earlier
            // pages.
            if (pageBean.firstPage) {
                // 第一页
                listAdapter.setNewData(items);
            } else {
                // 第N页
                listAdapter.addData(items);
            }
            if (pageBean.lastPage) {
                // Ends load-more so no further page is requested; loadMoreComplete re-arms it for
                // the next scroll to the bottom.
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.loadMoreComplete();
            }
        } else {
            // Rolls back the increment from loadNextPage so the retry asks for the same page. For
            // example, if page 3 fails, page goes back to 2 and the next load-more asks for 3
            // again. The guard keeps page at 1 or more.
            if (page > 1) {
                page--;
            }
            listAdapter.loadMoreFail();
            ToastUtils.show(response.msg);
        }

        // 关闭刷新菊花
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPstList(NbybHttpResponse<List<pstbiz_list>> response, String recommend) {

    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
        // isLoading is true only during a load-more, so a failed tag change or refresh leaves page
        // as it is.
        if (listAdapter.isLoading()) {
            page--;
            listAdapter.loadMoreFail();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            // The banner is released before its reference is dropped.
            banner.release();
            banner = null;
        }
        if (listAdapter != null) {
            listAdapter = null;
        }
        if (tagAdapter != null) {
            tagAdapter = null;
        }

        super.onDestroy();
    }
}
