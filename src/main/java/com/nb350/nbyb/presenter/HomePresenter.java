/*
 * Runs two search requests, a paged post search and a search info query by type and key, and hands
 * each successful response to its own view callback. Both register their subscription with
 * addSubscription, send failures to showMessage and, on onCookieReady, call themselves again with
 * the same arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.SearchContract2;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class HomePresenter extends SearchContract2.SearchPresenter {

    @Override
    public void searchPages(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        // The parameters match HomeListPresenter.loadPageList, but the call goes to
        // requestSearchPages and onSearchPages receives no pstCode, so the view cannot tell
        // results apart by category from this callback.
        addSubscription(model.requestSearchPages(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode).subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
            @Override
            public void onFailure(ApiException exception) {
                view.showMessage(exception);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                searchPages(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode);
            }

            @Override
            public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                view.onSearchPages(response);
            }
        }));
    }

    @Override
    public void loadSearchInfo(String pageNumber, String pageSize, String type, String key) {
        addSubscription(model.requestSearchInfo(context, pageNumber, pageSize, type, key).subscribe(new ResponseSubscriber<SearchBean>() {
            @Override
            public void onFailure(ApiException exception) {
                view.showMessage(exception);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<SearchBean> response) {
                // type and key are resent exactly as captured, so the retried query uses the
                // original search term even if the view's input has changed since.
                loadSearchInfo(pageNumber, pageSize, type, key);
            }

            @Override
            public void onSuccess(NbybHttpResponse<SearchBean> response) {
                view.onSearchInfo(response);
            }
        }));
    }

}
