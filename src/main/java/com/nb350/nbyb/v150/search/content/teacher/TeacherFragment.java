/*
 * Shows lecturer search results for a keyword in a paged list; when a search finds nothing it
 * shows an empty layout and asks for hot lecturers to show as recommendations. search() resets
 * paging and requests page 1, and onLoadMoreRequested requests the next page. Both answers reach
 * onSearchResult, which picks the visible state, replaces or appends rows and tells the adapter
 * whether more pages exist. onPageListLoaded fills the recommendation list. initData must have
 * built both adapters before any response arrives.
 */
package com.nb350.nbyb.v150.search.content.teacher;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.TeacherListItem;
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

public class TeacherFragment extends BaseFragment<SearchApiImpl,SearchPresenter>
        implements SearchView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_contentList)
    RecyclerView rvContentList;
    @BindView(R.id.rv_recommendList)
    RecyclerView rvRecommendList;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;

    private TeacherListAdapter contentAdapter;
    private TeacherRecommendAdapter recommendAdapter;

    private String keyword = null;//搜索词
    /**
     * Holds the page last requested: it is raised before each load-more request and lowered again
     * when that request fails.
     */
    private int pageNum = 1;//默认加载第1页
    private int pageSize = 20;//默认一页20个

    // 请求热门讲师列表作为推荐
    private void reportHotList() {
        // The codes go to the presenter unchanged, and unlike search() this call does not touch
        // pageNum or the result rows.
        presenter.searchContent("1", "lecturer_list_hot", "2", null, null, null, null, null);
    }


    /**
     * 根据当前的状态显示对应页面
     */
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

            default:
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_teacher;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showState(ListState.UNKNOWN);
        NewSearchActivity searchActivity = (NewSearchActivity) getActivity();
        TeacherListItem contentItem=new TeacherListItem();
        contentAdapter=new TeacherListAdapter(searchActivity,rvContentList,contentItem);
        // Registers this fragment as the load-more listener, so scrolling near the end of
        // rvContentList calls onLoadMoreRequested.
        contentAdapter.setOnLoadMoreListener(this, rvContentList);
        TeacherListItem recommendItem = new TeacherListItem();
        // Each adapter gets its own TeacherListItem and installs itself and its layout manager on
        // the RecyclerView it is given.
        recommendAdapter = new TeacherRecommendAdapter(searchActivity, rvRecommendList, recommendItem);
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public void search(String keyword) {
        if (keyword != null) {
            this.keyword = keyword;
            pageNum = 1;
            // Page number and size go out as strings, so search("java") requests page "1" of size
            // "20".
            presenter.loadSearchList(pageNum + "", pageSize + "", "12", this.keyword);
        }
    }

    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {
        if (response.ok) {
            if (response.data != null && response.data.getMediaowners() != null) {
                SearchBean.MediaOwners mediaowners = response.data.getMediaowners();
                // totalRow counts the whole result set, so a response with totalRow 0 switches to
                // the empty layout and requests recommendations.
                if (mediaowners.getTotalRow()>0){
                    showState(ListState.LIST);
                }else {
                    showState(ListState.EMPTY);
                    reportHotList();
                }
                // The server's first-page and last-page flags, not pageNum, decide whether rows
                // replace or extend the list and whether loading stops.
                if (mediaowners.isFirstPage()) {
                    contentAdapter.setNewData(mediaowners.getList());
                } else {
                    contentAdapter.addData(mediaowners.getList());
                }
                if (mediaowners.isLastPage()) {
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.loadMoreComplete();
                }
            }
        } else {
            // Only a failed load-more rolls back: if page 3 fails, pageNum drops to 2, so the
            // retry asks for page 3 again.
            if (contentAdapter.isLoading()) {
                pageNum--;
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
            if (response.data != null && response.data.list != null) {
                List<pstbiz_pagelist.ListBean> pageList = response.data.list;
                // Recommendations always replace the whole list, and a null list in the response
                // leaves the old rows in place.
                recommendAdapter.setNewData(pageList);
            }
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void showMessage(ApiException e) {

    }



    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            // Pre-increment: pageNum is raised before it is sent, so after page 1 this requests
            // page 2.
            presenter.loadSearchList((++pageNum) + "", pageSize + "", "12", keyword);
        }
    }
}
