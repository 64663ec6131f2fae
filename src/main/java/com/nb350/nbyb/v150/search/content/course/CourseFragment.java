/*
 * Shows course search results for a keyword, page by page, and shows recommended courses when a
 * search finds nothing. setKeyword starts at page 1, and onLoadMoreRequested, which the fragment
 * registers on contentAdapter, asks for following pages. Answers come back through onSearchResult,
 * which sets the visible state and fills contentAdapter. An empty result triggers a recommendation
 * request, and onPageListLoaded fills recommendAdapter from its reply. Both adapters exist only
 * after initData.
 */
package com.nb350.nbyb.v150.search.content.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.course.CourseListItem;
import com.nb350.nbyb.contract.SearchContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.api.impl.SearchApiImpl;
import com.nb350.nbyb.presenter.SearchPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.search.NewSearchActivity;
import com.nb350.nbyb.v150.search.content.ListState;

import java.util.List;

public class CourseFragment extends BaseFragment<SearchApiImpl, SearchPresenter> implements SearchContract.SearchView, BaseQuickAdapter.RequestLoadMoreListener {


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

    private CourseListAdapter recommendAdapter;
    private CourseListAdapter2 contentAdapter;

    /**
     * Search term. It stays null until setKeyword receives a non-null value, and load-more
     * requests reuse it.
     */
    private String keyword=null;
    /**
     * Last requested page number. It is reset to 1 by setKeyword, advanced by onLoadMoreRequested,
     * and stepped back after a failed load-more.
     */
    private int page=0;


    /**
     * Fixed-argument request that does not use keyword. Its results reach recommendAdapter only
     * through onPageListLoaded.
     */
    private void loadRecommend() {
        presenter.searchContent("1","rem_index_course", "2", null, null, null, null, null);
    }

    /**
     * UNKNOWN hides both the list and the empty container, which is the state before any answer
     * arrives.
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
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        showState(ListState.UNKNOWN);

        NewSearchActivity searchActivity = (NewSearchActivity) getActivity();

        contentAdapter = new CourseListAdapter2(searchActivity, rvContentList, new CourseListItem());
        // The fragment itself is the load-more listener, so reaching the end of rvContentList
        // calls onLoadMoreRequested.
        contentAdapter.setOnLoadMoreListener(this, rvContentList);

        recommendAdapter = new CourseListAdapter(searchActivity, rvRecommendList, new CourseListItem());

    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * A null keyword is ignored. Any other value, including the current one, restarts at page 1
     * with fixed second and third arguments.
     */
    public void setKeyword(String keyword) {
        if (null != keyword) {
            this.keyword = keyword;

            page = 1;

            presenter.loadSearchList(""+page, "20", "7", this.keyword);
        }
    }

    @Override
    public void onHotSearchLoaded(NbybHttpResponse<search_hotList> response) {

    }

    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {

        if (response.ok) {
            // An ok answer lacking data or courses leaves state, rows and load-more status
            // untouched.
            if (null != response.data && null != response.data.getCourses()) {

                SearchBean.CoursesBean pageList = response.data.getCourses();

                // A total above zero shows the list. Otherwise the empty container shows and
                // recommendations are requested.
                if (pageList.getTotalRow() > 0) {

                    //结果不为空
                    showState(ListState.LIST);

                } else {

                    //结果为空
                    showState(ListState.EMPTY);

                    loadRecommend();
                }

                //更新内容列表
                if (pageList.isFirstPage()) {
                    // A first page replaces old rows, for example after a new keyword, while later
                    // pages append.
                    contentAdapter.setNewData(pageList.getList());
                } else {
                    contentAdapter.addData(pageList.getList());
                }
                //设置加载更多状态
                if (pageList.isLastPage()) {
                    // loadMoreEnd stops load-more calls for this result set. loadMoreComplete
                    // allows the next one.
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.loadMoreComplete();
                }

            }
        } else {
            // The rollback happens only during a load-more. For example, a failed page 4 returns
            // page to 3, so the retry asks for 4 again. A failed first search keeps page at 1.
            if (contentAdapter.isLoading()) {
                page--;
                contentAdapter.loadMoreFail();
            }
            ToastUtils.showToast(response.msg);
        }
    }

    @Override
    public void onPageListLoaded(NbybHttpResponse<pstbiz_pagelist> response) {

        if (response.ok) {
            // A reply missing data or list keeps the existing recommendations.
            if (null != response.data && null != response.data.list) {

                //获得推荐列表
                List<pstbiz_pagelist.ListBean> list = response.data.list;

                //更新推荐列表
                recommendAdapter.setNewData(list);
            }
        } else {
            ToastUtils.showToast(response.msg);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Page advances before the request. When presenter is null nothing changes.
        if (null!=presenter){
            page++;
            presenter.loadSearchList(""+page, "20", "7",this.keyword);
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.showToast(e.errorMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_course;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

}
