/*
 * Runs the search screen: a search bar above a two-page pager that cannot be swiped, with the
 * search page at index 0 and the result content at index 1. The activity registers itself as the
 * bar's callback, so a submitted keyword reaches the presenter's loadSearchList. The reply comes
 * back through onSearchResult, which either passes the data to the pager adapter's showResults or
 * turns on the search page's no-data view. Clearing the text turns that view off again.
 */
package com.nb350.nbyb.v150.search;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.SearchContract;
import com.nb350.nbyb.api.impl.SearchApiImpl;
import com.nb350.nbyb.presenter.SearchPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NoScrollViewPager;

/**
 * Description : 搜索页
 */
public class NewSearchActivity extends BaseActivity<SearchApiImpl, SearchPresenter> implements SearchContract.SearchView, SearchBar.SearchBarCallback {

    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private SearchPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    /**
     * Swiping is disabled, so pages change only when the adapter calls setCurrentItem; page 0, the
     * search page, is shown first.
     */
    private SearchPagerAdapter createPagerAdapter(NoScrollViewPager pager) {
        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager(), pager);
        pager.setCanScroll(false);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        return adapter;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        pagerAdapter = createPagerAdapter(viewPager);
        searchBar.setCallBack(this);
        // Opens the soft keyboard on the bar's input 200 ms later, posted through the view's
        // message queue.
        searchBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchBar.showKeyboard();
            }
        }, 200);

    }

    public SearchBar getSearchBar() {
        return searchBar;
    }

    @Override
    public void onHotSearchLoaded(NbybHttpResponse<search_hotList> response) {

    }

    @Override
    public void onPageListLoaded(NbybHttpResponse<pstbiz_pagelist> response) {

    }


    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onTextCleared() {
        if(pagerAdapter != null && viewPager != null){
            // false hides the no-data view, and the adapter also switches the pager back to the
            // search page.
            pagerAdapter.setNoData(false);
        }
    }
    public SearchPagerAdapter getPagerAdapter(){
        return pagerAdapter;
    }
    @Override
    public void onSearchResult(NbybHttpResponse<SearchBean> response) {
        // Only a successful response with a non-null body changes pages. A result count above
        // zero, say 3, shows the results page, and 0 or less shows the no-data view. A null body
        // does nothing, and a failed response only shows its message as a toast.
        if (response.ok) {
            SearchBean data = response.data;
            if (data != null) {
                int searchResultNum = data.getSearchResultNum();
                if(searchResultNum > 0){
                    pagerAdapter.showResults(data);
                }else{
                    pagerAdapter.setNoData(true);
                }
            }
        } else {
            ToastUtils.showToast(response.msg);
        }
    }

    @Override
    public void onSearchSubmitted(String key) {
        reportSearch(key);
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.showToast(e.errorMessage);
    }

    // Reports the submitted search keyword
    private void reportSearch(String keyword) {
        // A null keyword sends no request; the first three arguments are always the same fixed
        // strings.
        if (keyword != null)
        presenter.loadSearchList("1", "4", "88", keyword);
    }



    @Override
    protected BaseView getView() {
        return this;
    }
}
