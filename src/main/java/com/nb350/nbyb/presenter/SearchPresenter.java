/*
 * Runs three search-related requests: a filtered page list, a keyword search and a hot-search
 * list. Each is fetched from the model, subscribed with a ResponseSubscriber and registered
 * through addSubscription, and on success each response goes to its own view callback.
 * searchContent and loadHotSearch send failures to view.showMessage, while loadSearchList wraps
 * the error in a response with ok set to false for onSearchResult. onCookieReady reruns the same
 * method with the same arguments.
 */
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
     * All eight strings are forwarded to getPageList in order. The result goes to onPageListLoaded
     * without pstCode, unlike CoursePresenter.requestPageList.
     */
    @Override
    public void searchContent(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType) {
        addSubscription(model.getPageList(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {

                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        searchContent(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        view.onPageListLoaded(response);
                    }
                }));
    }

    @Override
    public void loadSearchList(String pageNumber, String pageSize, String type, String key) {
        addSubscription(model.getSearchResult(context, pageNumber, pageSize, type, key)
                .subscribe(new ResponseSubscriber<SearchBean>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<SearchBean> response) {
                        view.onSearchResult(response);
                    }

                    // The view receives a failure as a search result whose ok is false and whose
                    // msg holds the exception's errorMessage. Only those two fields are set.
                    @Override
                    public void onFailure(ApiException exception) {
                        NbybHttpResponse<SearchBean> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = exception.errorMessage;
                        view.onSearchResult(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<SearchBean> response) {
                        loadSearchList(pageNumber,pageSize,type,key);
                    }
                }));
    }

    /**
     * pageNumber and pageSize are passed through as strings, and a retry requests the same page of
     * hot searches again.
     */
    @Override
    public void loadHotSearch(String pageNumber,String pageSize) {
        addSubscription(model.getHotSearch(context, pageNumber, pageSize)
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
                        loadHotSearch(pageNumber, pageSize);
                    }
                }));
    }
}
