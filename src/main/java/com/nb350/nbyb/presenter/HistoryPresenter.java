/*
 * Clears viewing history and loads course, live and new-video history plus a page list through the
 * model. Each method registers one subscription with addSubscription and retries itself with the
 * same arguments when onCookieReady is called. Failures take two routes. clearHistory and
 * loadPageList pass the ApiException to view.showMessage. The three history loaders instead build
 * an NbybHttpResponse with ok false and msg from e.errorMessage, then send it to their normal view
 * callback, so those callbacks must check response.ok.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.history_clearHistory;
import com.nb350.nbyb.bean.user.history_historyList_course;
import com.nb350.nbyb.bean.user.history_historyList_live;
import com.nb350.nbyb.bean.user.history_historyList_newVideo;
import com.nb350.nbyb.contract.HistoryContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class HistoryPresenter extends HistoryContract.HistoryPresenter {

    /**
     * mediamode goes to model.requestClearHistory unchanged. The view learns of a failure only
     * through showMessage, never through onClearHistory.
     */
    @Override
    public void clearHistory(String mediamode) {
        addSubscription(model.requestClearHistory(context, mediamode).subscribe(new ResponseSubscriber<history_clearHistory>() {
            @Override
            public void onSuccess(NbybHttpResponse<history_clearHistory> response) {
                view.onClearHistory(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<history_clearHistory> response) {
                // Repeats the clear for the same mediamode.
                clearHistory(mediamode);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));

    }

    @Override
    public void loadCourseHistory(String pageNumber, String pageSize) {
        // Requests course history and reports through onCourseHistory. pageNumber and pageSize pass through
        // unchanged.
        addSubscription(model.requestCourseHistory(context, pageNumber, pageSize).subscribe(new ResponseSubscriber<history_historyList_course>() {
            @Override
            public void onSuccess(NbybHttpResponse<history_historyList_course> response) {
                view.onCourseHistory(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<history_historyList_course> response) {
                // Reissues the request with the same pageNumber and pageSize, so the retried page
                // matches the one first asked for.
                loadCourseHistory(pageNumber, pageSize);
            }

            @Override
            public void onFailure(ApiException e) {
                // A failed load reaches onCourseHistory with ok false and the error text in msg,
                // with no payload set.
                NbybHttpResponse<history_historyList_course> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = e.errorMessage;
                view.onCourseHistory(response);
            }
        }));
    }

    /**
     * Same flow as loadCourseHistory, using model.requestLiveHistory and onLiveHistory instead.
     */
    @Override
    public void loadLiveHistory(String pageNumber, String pageSize) {
        addSubscription(model.requestLiveHistory(context, pageNumber, pageSize).subscribe(new ResponseSubscriber<history_historyList_live>() {
            @Override
            public void onSuccess(NbybHttpResponse<history_historyList_live> response) {
                view.onLiveHistory(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<history_historyList_live> response) {
                loadLiveHistory(pageNumber, pageSize);
            }

            @Override
            public void onFailure(ApiException e) {
                NbybHttpResponse<history_historyList_live> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = e.errorMessage;
                view.onLiveHistory(response);
            }
        }));
    }

    /**
     * Same flow for new-video history. The three history loaders differ only in the model method,
     * payload type and view callback.
     */
    @Override
    public void loadNewVideoHistory(String pageNumber, String pageSize) {
        addSubscription(model.requestNewVideoHistory(context, pageNumber, pageSize).subscribe(new ResponseSubscriber<history_historyList_newVideo>() {
            @Override
            public void onSuccess(NbybHttpResponse<history_historyList_newVideo> response) {
                view.onNewVideoHistory(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<history_historyList_newVideo> response) {
                loadNewVideoHistory(pageNumber, pageSize);
            }

            @Override
            public void onFailure(ApiException e) {
                NbybHttpResponse<history_historyList_newVideo> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = e.errorMessage;
                view.onNewVideoHistory(response);
            }
        }));
    }

    /**
     * Takes six arguments and sends them to a six-argument model.requestPageList. onPageList
     * receives only the response, with no pstCode echoed back.
     */
    @Override
    public void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        addSubscription(model.requestPageList(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode).subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
            @Override
            public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                view.onPageList(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                loadPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode);
            }

            @Override
            public void onFailure(ApiException e) {
                // Page-list failures go to showMessage, so onPageList is called only from
                // onSuccess.
                view.showMessage(e);
            }
        }));
    }
}
