/*
 * Shows paged album search results for a keyword and falls back to recommended albums when the
 * search finds none. startSearch stores the keyword and asks the presenter for page 1. Each
 * load-more from the content list asks for the next page. onSearchResult then replaces or appends
 * the data, picks which layout is visible, and closes or reopens the load-more footer. The shared
 * keyword and page fields link the first request to later page requests. Recommendations arrive
 * separately through onPageListLoaded into their own list.
 */
package com.nb350.nbyb.v150.search.content.album;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class AlbumFragment extends BaseFragment<SearchApiImpl, SearchPresenter> implements SearchContract.SearchView {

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
    @BindView(R.id.rv_contentList)
    RecyclerView rvContentList;

    /**
     * Receives both the first page and the appended pages of the current search.
     */
    private AlbumAdapter albumAdapter;
    private RecommendAdapter recommendAdapter;

    /**
     * Stays null until the first non-null search. page is the last page requested that did not
     * fail, counted from 1.
     */
    private String keyword = null;
    /**
     * Stays 0 until the first search sets it to 1.
     */
    private int page = 0;

    private AlbumAdapter setupContentList(RecyclerView rv, NewSearchActivity act) {
        // A grid with one span lays rows out like a vertical list.
        rv.setLayoutManager(new GridLayoutManager(act, 1, LinearLayoutManager.VERTICAL, false));
        final AlbumAdapter adapter = new AlbumAdapter(act);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The body is empty; the tap is handled in AlbumAdapter.setOnItemClick, which calls super
        // and then opens the album.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Fires when the list nears its end. Each call requests the page after the last one
        // requested that did not fail.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rv);
        rv.setAdapter(adapter);
        return adapter;
    }

    private RecommendAdapter setupRecommendList(RecyclerView rv, NewSearchActivity act) {
        rv.setLayoutManager(new GridLayoutManager(act, 1, LinearLayoutManager.VERTICAL, false));
        RecommendAdapter adapter = new RecommendAdapter(act);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Empty as well; RecommendAdapter.setOnItemClick does the work after calling super.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * Pre-increments page, so after a search at page 1 the next request is page 2; onSearchResult
     * undoes the increment if that request fails. While presenter is null nothing happens and page
     * is left unchanged.
     */
    private void loadNextPage() {
        if (presenter != null) {
            presenter.loadSearchList(String.valueOf(++page), "20", "9", keyword);
        }
    }

    /**
     * Sends a fixed request through the presenter's searchContent; none of its arguments depend on
     * the keyword.
     */
    private void loadRecommend() {
        presenter.searchContent("1", "n_m_album_rem", "2", null, null, null, null, null);
    }

    /**
     * Switches between three layouts: nothing before any result, the result list, or the empty
     * view.
     */
    private void showState(ListState state) {
        switch (state) {
            case UNKNOWN: {
                //未知状态什么都不显示
                rvContentList.setVisibility(View.GONE);
                clEmpty.setVisibility(View.GONE);
            }
            break;
            case LIST: {
                rvContentList.setVisibility(View.VISIBLE);
                clEmpty.setVisibility(View.GONE);
            }
            break;
            case EMPTY: {
                rvContentList.setVisibility(View.GONE);
                clEmpty.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts blank so neither the list nor the empty view shows before the first result.
        showState(ListState.UNKNOWN);
        // The cast means the host must be NewSearchActivity; any other host throws
        // ClassCastException.
        NewSearchActivity act = (NewSearchActivity) getActivity();
        albumAdapter = setupContentList(rvContentList, act);
        recommendAdapter = setupRecommendList(rvRecommendList, act);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_album;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    /**
     * 获取最后一次搜索的关键词，没做任何搜索则返回null
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * 开始新的搜索
     */
    public void startSearch(String target) {
        // A null target is ignored, so the previous keyword and page stay in effect. The presenter
        // is used without a null check, so this must run after the presenter is set.
        if (target != null) {
            keyword = target;
            // Resetting to 1 makes later load-more requests count up from here again, for example
            // 2, then 3.
            page = 1;
            presenter.loadSearchList(String.valueOf(page), "20", "9", keyword);
        }
    }

    @Override
    public void onHotSearchLoaded(NbybHttpResponse<search_hotList> response) {

    }

    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {
        if (response.ok) {
            // Only a response that carries an albums section changes the list; a successful
            // response without one leaves everything as it was.
            if (response.data != null && response.data.getAlbums() != null) {
                SearchBean.AlbumsBean albumsBean = response.data.getAlbums();
                // The choice depends on totalRow, not on the size of this page's list.
                if (albumsBean.getTotalRow() > 0) {
                    showState(ListState.LIST);
                } else {
                    showState(ListState.EMPTY);
                    //没有搜索到就自动加载推荐信息
                    loadRecommend();
                }
                // The first page replaces whatever an earlier keyword left; later pages append.
                if (albumsBean.isFirstPage()) {
                    albumAdapter.setNewData(albumsBean.getList());
                } else {
                    albumAdapter.addData(albumsBean.getList());
                }
                // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the
                // footer trigger again for the next page.
                if (albumsBean.isLastPage()) {
                    albumAdapter.loadMoreEnd();
                } else {
                    albumAdapter.loadMoreComplete();
                }
            }
        } else {
            // isLoading is true only while a load-more is pending, so a failed first-page search
            // leaves page at 1 and the list untouched. Example: a request for page 3 fails, page
            // goes back to 2, and the retry asks for 3 again.
            if (albumAdapter.isLoading()) {
                page--;
                albumAdapter.loadMoreFail();
            }
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onPageListLoaded(NbybHttpResponse<pstbiz_pagelist> response) {
        if (response.ok) {
            if (response.data != null && response.data.list != null) {
                List<pstbiz_pagelist.ListBean> recommendList = response.data.list;
                // Replaces the whole recommend list with the response's items.
                recommendAdapter.setNewData(recommendList);
            }
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void showMessage(ApiException e) {
        // Shows the API layer's error text as a toast.
        ToastUtils.show(e.errorMessage);
    }
}
