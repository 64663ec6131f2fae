/*
 * Shows community search results for a keyword, page by page, and shows a recommendation list when
 * a search finds nothing. setKeyword starts a search at page 1, and scrolling to the end of the
 * list asks for later pages through loadNextPage. The presenter answers in onSearchResult, which
 * switches the visible state and fills contentAdapter. An empty result triggers a recommendation
 * request, and onPageListLoaded fills recommendAdapter from its reply. initData has to run before
 * any of these callbacks, because it creates both adapters.
 */
package com.nb350.nbyb.v150.search.content.cmty;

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
import com.nb350.nbyb.comm.item.cmty.CommunityItem;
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

public class CmtyFragment extends BaseFragment<SearchApiImpl, SearchPresenter> implements SearchContract.SearchView {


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

    private CmtyListAdapter recommendAdapter;
    private CmtyListAdapter2 contentAdapter;

    /**
     * Set in initData by casting the host activity, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private NewSearchActivity searchActivity;

    /**
     * Current search term. It stays null until setKeyword receives a non-null value, and every
     * load-more request reuses it.
     */
    private String keyword = null;
    /**
     * Number of the last page requested. setKeyword resets it to 1, loadNextPage advances it, and
     * a failed load-more steps it back.
     */
    private int page = 0;

    /**
     * Increments page before requesting, so after a first search at page 1 the next call asks for
     * page 2. Nothing happens, and page is unchanged, while presenter is null.
     */
    private void loadNextPage() {

        if (null != presenter) {
            page++;
            presenter.loadSearchList("" + page, "20", "11", keyword);
        }
    }


    //加载默认推荐
    private void loadDefaultRecommend() {
        // Asks for recommendations with fixed arguments that do not depend on keyword.
        // recommendAdapter is filled only from onPageListLoaded.
        presenter.searchContent("1", "cmty_default_rem", "2", null, null, null, null, null);
    }

    /**
     * Controls only the result list and the empty container. UNKNOWN hides both, so nothing is
     * shown before the first answer arrives.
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

        searchActivity = (NewSearchActivity) getActivity();

        // The adapter sets its own layout manager and attaches itself to rvContentList in its
        // constructor.
        contentAdapter = new CmtyListAdapter2(searchActivity, rvContentList, new CommunityItem());

        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvContentList);

        recommendAdapter = new CmtyListAdapter(searchActivity, rvRecommendList, new CommunityItem());

    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * A null keyword is ignored and the previous search stays. Any other value, even the current
     * one, restarts at page 1, and the first-page answer then replaces the rows.
     */
    public void setKeyword(String keyword) {
        if (null != keyword) {
            this.keyword = keyword;

            page = 1;

            presenter.loadSearchList("" + page, "20", "11", this.keyword);
        }
    }

    @Override
    public void onHotSearchLoaded(NbybHttpResponse<search_hotList> response) {

    }

    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {

        if (response.ok) {
            // An ok answer without data or cmtys changes nothing, so the previous state, rows and
            // load-more status remain.
            if (null != response.data && null != response.data.getCmtys()) {

                SearchBean.CmtysBean pageList = response.data.getCmtys();

                // A total above zero shows the list. Zero or less shows the empty container and
                // also requests recommendations.
                if (pageList.getTotalRow() > 0) {

                    //结果不为空
                    showState(ListState.LIST);

                } else {

                    //结果为空
                    showState(ListState.EMPTY);

                    //加载默认推荐
                    loadDefaultRecommend();
                }

                //更新内容列表
                if (pageList.isFirstPage()) {
                    // A first-page answer replaces the rows so results of an earlier keyword do
                    // not remain, while later pages are appended below.
                    contentAdapter.setNewData(pageList.getList());
                } else {
                    contentAdapter.addData(pageList.getList());
                }
                //设置加载更多状态
                if (pageList.isLastPage()) {
                    // loadMoreEnd stops further load-more calls. loadMoreComplete lets the next
                    // scroll to the end call loadNextPage again.
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.loadMoreComplete();
                }

            }
        } else {
            // Only a failed load-more rolls page back. For example, if page 3 fails, page returns
            // to 2 and the next load-more asks for 3 again. A failed first search leaves page at
            // 1.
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
            // A reply without data or list leaves the current recommendations in place.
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
    public void showMessage(ApiException e) {

        ToastUtils.showToast(e.errorMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_cmty;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }
}
