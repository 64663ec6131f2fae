/*
 * Live-room search tab with two grids: the search results, paged through the content adapter's
 * load-more callback, and a recommendation list shown in the empty state when a search finds
 * nothing. search() resets paging to page 1, loadMoreContent() advances it, and onSearchResult
 * picks the visible state from the total row count, replaces or appends rows and sets the
 * load-more state. A zero total also triggers requestLiveIndex(), and onPageListLoaded puts
 * returned items into the recommendation grid. Every page of either list goes through
 * assignPadding first, so the two columns get mirrored margins.
 */
package com.nb350.nbyb.v150.search.content.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.SearchContract;
import com.nb350.nbyb.api.impl.SearchApiImpl;
import com.nb350.nbyb.presenter.SearchPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.search.NewSearchActivity;
import com.nb350.nbyb.v150.search.content.ListState;

import java.util.List;

/**
 * 搜索-直播
 */
public class LiveFragment extends BaseFragment<SearchApiImpl, SearchPresenter> implements SearchContract.SearchView {

    //内容布局
    @BindView(R.id.rv_contentList)
    RecyclerView rvContentList;

    //空状态布局
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_recommendTitle)
    TextView tvRecommendTitle;
    @BindView(R.id.rv_recommendList)
    RecyclerView rvRecommendList;


    private ContentListAdapter contentAdapter;
    private RecommendListAdapter recommendAdapter;
    private NewSearchActivity activity;
    private String keyword = null;
    /**
     * Last requested page; incremented before each load-more request and decremented if that
     * request fails.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_live;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // UNKNOWN hides both the result list and the empty state until the first search result
        // arrives.
        showState(ListState.UNKNOWN);

        activity = (NewSearchActivity) getActivity();
        //创建搜索结果适配器
        contentAdapter = createContentAdapter(rvContentList, activity);
        //创建推荐适配器
        recommendAdapter = createRecommendAdapter(rvRecommendList, activity);
    }

    /*创建搜索结果适配器*/
    private ContentListAdapter createContentAdapter(RecyclerView recyclerView, NewSearchActivity activity) {
        // Two columns match assignPadding, which alternates left and right margins by index
        // parity.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));

        ContentListAdapter contentAdapter = new ContentListAdapter(activity);

        // 2.1.设置自定义加载动画
        contentAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        // 2.2.设置item的点击事件
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //2.3.设置加载更多
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                                 @Override
                                                 public void onLoadMoreRequested() {
                                                     loadMoreContent();
                                                 }
                                             }
                , recyclerView);

        // 2.4.放入列表
        recyclerView.setAdapter(contentAdapter);


        return contentAdapter;

    }


    //创建推荐适配器
    private RecommendListAdapter createRecommendAdapter(RecyclerView recyclerView, NewSearchActivity activity) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        RecommendListAdapter adapter = new RecommendListAdapter(activity);

        // 2.1.设置自定义加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        // 2.2.设置item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // 2.3.放入列表
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    //加载更多直播内容
    private void loadMoreContent() {
        // Skipped when no presenter is attached; otherwise requests the next page of type "1" with
        // size 20 for the current keyword.
        if (presenter != null) {
            page++;
            presenter.loadSearchList(page + "", "20", "1", keyword);
        }

    }

    /*请求直播推荐*/
    private void requestLiveIndex() {
        // Fixed arguments request the live recommendation list; only the first three are set and
        // the rest are null.
        presenter.searchContent("1", "index_live_app", "2", null, null, null, null, null);
    }

    /*切换列表、空状态视图*/
    private void showState(ListState state) {
        switch (state) {
            case UNKNOWN:
                rvContentList.setVisibility(View.GONE);
                clEmpty.setVisibility(View.GONE);
                break;
            case LIST:
                rvContentList.setVisibility(View.VISIBLE);
                clEmpty.setVisibility(View.GONE);
                break;
            case EMPTY:
                rvContentList.setVisibility(View.GONE);
                clEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }


    public String getKeyword() {
        return keyword;
    }

    // 搜索
    public void search(String keyword) {
        // A null keyword is ignored, leaving the current keyword, page and list as they were.
        if (keyword == null) {
            return;
        }
        this.keyword = keyword;

        page = 1;
        presenter.loadSearchList(page + "", "20", "1", this.keyword);
    }

    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {
        if (response.ok) {
            if (response.data != null && response.data.getLives() != null) {
                SearchBean.LivesBean lives = response.data.getLives();
                // The state is recomputed on every page: a zero total row count shows the empty
                // state and asks for recommendations, while the rows are still applied below.
                if (lives.getTotalRow() > 0) {
                    showState(ListState.LIST);
                } else {
                    showState(ListState.EMPTY);
                    //请求推荐列表
                    requestLiveIndex();
                }

                // assignPadding turns a null list into an empty one, so setNewData on an empty
                // first page clears the old results.
                List<SearchBean.LivesBean.ListBean> list = contentAdapter.assignPadding(lives.getList());
                if (lives.isFirstPage()) {
                    contentAdapter.setNewData(list);
                } else {
                    contentAdapter.addData(list);
                }
                if (lives.isLastPage()) {
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.loadMoreComplete();
                }
            }
        } else {
            // Only a load-more failure rolls page back, so the next load-more asks for the same
            // page; a failed first search keeps page at 1.
            if (contentAdapter.isLoading()) {
                page--;
                contentAdapter.loadMoreFail();
            }

            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onHotSearchLoaded(NbybHttpResponse<search_hotList> response) {

    }

    @Override
    public void onPageListLoaded(NbybHttpResponse<pstbiz_pagelist> response) {
        if (response.ok) {
            // Recommendations always replace the grid; this list has no paging.
            if (response.data != null && response.data.list != null) {

                List<pstbiz_pagelist.ListBean> list = recommendAdapter.assignPadding(response.data.list);
                recommendAdapter.setNewData(list);

            }
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.show(exception.errorMessage);
    }

}
