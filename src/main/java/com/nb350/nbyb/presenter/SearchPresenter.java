package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.SearchContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

/**
 * Description: 搜索页面的Presenter
 */

public class SearchPresenter extends SearchContract.SearchPresenter {
    /**
     * Failures go to showMessage, so onPageListLoaded only sees responses delivered through
     * onSuccess. The eight arguments are passed through in the given order.
     */
    @Override
    public void searchContent(String pageCount, String key, String key4psn, String pzone, String mpc, String psts, String ftbiz, String fields) {
        addSubscription(model.getPageList(context, pageCount, key, key4psn, pzone, mpc, psts, ftbiz, fields)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {

                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        searchContent(pageCount, key, key4psn, pzone, mpc, psts, ftbiz, fields);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        view.onPageListLoaded(response);
                    }
                }));
    }

    @Override
    public void loadSearchList(String pmflg, String pageNo, String pageSize, String keyWord) {
        // Failures are also delivered to onSearchResult, with ok false and msg holding the error
        // text. The view must check ok before using the result.
        addSubscription(model.getSearchResult(context, pmflg, pageNo, pageSize, keyWord)
                .subscribe(new ResponseSubscriber<SearchBean>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<SearchBean> response) {
                        view.onSearchResult(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        NbybHttpResponse<SearchBean> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = exception.errorMessage;
                        view.onSearchResult(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<SearchBean> response) {
                        // Repeats the search with the same page and keyword once the cookie is
                        // ready. No attempt count is kept.
                        loadSearchList(pmflg,pageNo,pageSize,keyWord);
                    }
                }));
    }

    @Override
    public void loadHotSearch(String pageNo,String pageSize) {
        // Errors are shown through showMessage, and onHotSearchLoaded is not called for them.
        addSubscription(model.getHotSearch(context, pageNo, pageSize)
                .subscribe(new ResponseSubscriber<search_hotList>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<search_hotList> response) {
                        view.onHotSearchLoaded(response);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<search_hotList> response) {
                        loadHotSearch(pageNo, pageSize);
                    }
                }));
    }
}
