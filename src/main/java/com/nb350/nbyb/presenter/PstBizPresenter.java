/*
 * Serves three data loads for the home screen: media type lists, a post list keyed by pstCode, and
 * paged post lists. Every load passes its string arguments to the model unchanged and subscribes
 * to the result. Failures go to showMessage and successes go to a view callback. A cookie-ready
 * result repeats the same load with the same arguments and does not reach the view. The loads
 * share no state, so they may run at the same time.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.HomeContract;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.data.ApiException;

import java.util.List;

public class PstBizPresenter extends HomeContract.HomePresenter {
    @Override
    public void loadMediaTypeList(String pageNumber, String depth, String parentCode, String mediamode, String pageSize) {
        // All five paging and filter arguments are strings and are not checked here; for example,
        // page one is sent as "1".
        addSubscription(model.getMediaTypeList(context, pageNumber, depth, parentCode, mediamode, pageSize)
                .subscribe(new ResponseSubscriber<mediatype_mediaTypeList>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<mediatype_mediaTypeList> response) {
                        loadMediaTypeList(pageNumber, depth, parentCode, mediamode, pageSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<mediatype_mediaTypeList> response) {
                        view.onMediaTypeList(response);
                    }
                }));
    }

    @Override
    public void loadPstList(String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid) {
        // pstCode is a request argument and, on success, is also the second argument to onPstList.
        addSubscription(model.getPstList(context, pstCode, pageSize, pstMode, orderField, typeCode, tid)
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                        // Repeats with all six arguments, so the new request matches the first
                        // one.
                        loadPstList(pstCode, pageSize, pstMode, orderField, typeCode, tid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                        // pstCode is handed back with the result, so the view receives the
                        // channel this list was requested for.
                        view.onPstList(response, pstCode);
                    }
                }));
    }

    @Override
    public void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType) {
        // Takes the same arguments as loadPstList plus pageNumber and periodType, but its success
        // callback, unlike onPstList, receives no pstCode.
        addSubscription(model.getPageList(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // The cookie-ready response is dropped, and the repeat carries the same
                        // page number and period type.
                        loadPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        view.onPageList(response);
                    }
                }));
    }
}
