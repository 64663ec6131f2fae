/*
 * Shows video search results for a keyword in a paged two-column grid; when a search finds nothing
 * it shows an empty layout and asks for hot videos to fill a second grid as recommendations.
 * search() resets paging and requests page 1, and scrolling near the end calls loadMore for the
 * next page. Both answers reach onSearchResult, which pads each batch, picks the visible state,
 * replaces or appends rows and ends or completes loading. onPageListLoaded pads and replaces the
 * recommendation rows. initData must have built both adapters before any response arrives.
 */
package com.nb350.nbyb.v150.search.content.video;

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
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.SearchContract.SearchView;
import com.nb350.nbyb.api.impl.SearchApiImpl;
import com.nb350.nbyb.presenter.SearchPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.search.NewSearchActivity;
import com.nb350.nbyb.v150.search.content.ListState;

import java.util.List;

public class VideoFragment extends BaseFragment<SearchApiImpl, SearchPresenter> implements SearchView {

    @BindView(R.id.rv_contentList)
    RecyclerView rvContentList;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_recommendTitle)
    TextView tvRecommendTitle;
    @BindView(R.id.rv_recommendList)
    RecyclerView rvRecommendList;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;

    private ContentListAdapter contentAdapter;
    private RecommendListAdapter recommendAdapter;

    /**
     * Set in initData; both adapters receive it for their layout managers and click navigation.
     */
    private NewSearchActivity searchActivity;
    private String keyword = null;//搜索词
    /**
     * Holds the page last requested: search() sets it to 1, loadMore raises it before each
     * request, and a failed load-more lowers it again.
     */
    private int pageNum = 0;//默认加载第0页

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_video;
    }

    /**
     * 创建搜索结果适配器
     */
    private ContentListAdapter createContentAdapter(RecyclerView rv, NewSearchActivity activity) {
        // Two spans per row, which is the column count the even and odd paddings from
        // assignPadding are laid out for.
        rv.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        ContentListAdapter adapter = new ContentListAdapter(activity);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击跳转由适配器的setOnItemClick处理
            }
        });
        // Load-more is wired only on the result grid; the recommendation grid shows a single
        // response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv);
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * 创建推荐列表适配器
     */
    private RecommendListAdapter createRecommendAdapter(RecyclerView rv, NewSearchActivity activity) {
        rv.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        RecommendListAdapter adapter = new RecommendListAdapter(activity);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击跳转由适配器的setOnItemClick处理
            }
        });
        rv.setAdapter(adapter);
        return adapter;
    }

    private void loadMore() {
        if (presenter != null) {
            // Pre-increment: after page 1 this asks for page "2" with size "20", and "8" is passed
            // unchanged, as in search().
            presenter.loadSearchList((++pageNum) + "", "20", "8", keyword);
        }
    }

    // 请求热门视频列表作为推荐
    private void reportHotVideos() {
        // This request does not change pageNum or the result grid.
        presenter.searchContent("1", "n_m_video_hot", "2", null, null, null, null, null);
    }

    /**
     * 根据当前的状态显示对应页面
     */
    private void showState(ListState state) {
        // Only the result grid and the empty layout are toggled; the recommendation grid is left
        // alone.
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

            default:
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both views start hidden until the first search result picks LIST or EMPTY.
        showState(ListState.UNKNOWN);
        searchActivity = (NewSearchActivity) getActivity();
        contentAdapter = createContentAdapter(rvContentList, searchActivity);
        recommendAdapter = createRecommendAdapter(rvRecommendList, searchActivity);
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public void search(String keyword) {
        // A null keyword is ignored and keeps the previous keyword and page.
        if (keyword != null) {
            this.keyword = keyword;
            pageNum = 1;
            presenter.loadSearchList(pageNum + "", "20", "8", this.keyword);
        }
    }

    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {
        if (response.ok) {
            if (response.data != null && response.data.getVideos() != null) {
                SearchBean.VideosBean videos = response.data.getVideos();
                // totalRow counts the whole result set, so zero rows switch to the empty layout
                // and trigger the hot-video request.
                if (videos.getTotalRow()>0){
                    showState(ListState.LIST);
                }else {
                    showState(ListState.EMPTY);
                    reportHotVideos();
                }
                // Padding is assigned per batch by index parity. With 20 requested per page, a
                // full page leaves the next batch starting in the left column, so parity still
                // matches the grid column when pages are appended.
                List<SearchBean.VideosBean.ListBean> dataList = contentAdapter.assignPadding(videos.getList());
                // The server's first-page flag, not pageNum, decides between replacing and
                // appending.
                if (videos.isFirstPage()) {
                    contentAdapter.setNewData(dataList);
                } else {
                    contentAdapter.addData(dataList);
                }
                if (videos.isLastPage()) {
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.loadMoreComplete();
                }
            }
        } else {
            // Only a failed load-more rolls back: if page 3 fails, pageNum returns to 2, so the
            // next scroll asks for page 3 again.
            if (contentAdapter.isLoading()) {
                contentAdapter.loadMoreFail();
                pageNum--;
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
            if (response.data != null && response.data.list != null) {
                // Recommendations are padded and then replace the whole list, while a null list
                // leaves the old rows.
                List<pstbiz_pagelist.ListBean> pageListBeans = recommendAdapter.assignPadding(response.data.list);
                recommendAdapter.setNewData(pageListBeans);
            }
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
    }


}
