/*
 * Loads the media type list and two kinds of post lists through the inherited model and forwards
 * each successful response to the view. Each request registers its subscription through
 * addSubscription and re-invokes its own method with the captured arguments when onCookieReady
 * fires. Every failure goes to showMessage with the raw ApiException, so this class never calls
 * onMediaTypes, onPageList or onPstbizList on failure.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.CategoryContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;

public class HomeListPresenter extends CategoryContract.CategoryPresenter {

    @Override
    public void loadMediaTypes(String pageNumber, String depth, String parentCode, String mediamode, String pageSize) {
        // The five paging and filter values pass to the model unchanged as strings.
        addSubscription(model.requestMediaTypes(context, pageNumber, depth, parentCode, mediamode, pageSize).subscribe(new ResponseSubscriber<mediatype_mediaTypeList>() {
            @Override
            public void onFailure(ApiException exception) {
                view.showMessage(exception);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<mediatype_mediaTypeList> response) {
                loadMediaTypes(pageNumber, depth, parentCode, mediamode, pageSize);
            }

            @Override
            public void onSuccess(NbybHttpResponse<mediatype_mediaTypeList> response) {
                view.onMediaTypes(response);
            }
        }));
    }

    @Override
    public void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        // This overload of requestPageList takes six values, without the tid and periodType that
        // CommunityPresenter sends to its own requestPageList.
        addSubscription(model.requestPageList(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        // pstCode is returned with the page so the view can match the result to
                        // the request it came from when several are in flight.
                        view.onPageList(response, pstCode);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // The retry keeps the original pstCode, so the reloaded page is still
                        // tagged with the category it was requested for.
                        loadPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode);
                    }
                }));
    }

    @Override
    public void loadPstbizList(String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        // Unlike loadPageList no pageNumber is sent; only pageSize goes with the pstCode, pstMode,
        // orderField and typeCode values.
        addSubscription(model.requestPstbizList(context, pstCode, pageSize, pstMode, orderField, typeCode).subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
            @Override
            public void onFailure(ApiException exception) {
                view.showMessage(exception);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                // Calls itself again with the same five arguments, adding a fresh subscription for
                // the repeated request.
                loadPstbizList(pstCode, pageSize, pstMode, orderField, typeCode);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                // pstCode is passed back for the same reason: to match the list to its category.
                view.onPstbizList(response, pstCode);
            }
        }));
    }

}
