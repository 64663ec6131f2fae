/*
 * Loads community data (paged post lists, center text, the center dyn list, the media center, the
 * ToT list and the media C list) and sends attention operations, each through one model request
 * whose result goes to a matching view callback. Every method wraps its request in a
 * ResponseSubscriber, registers it with addSubscription and, when onCookieReady fires, calls
 * itself again with the same arguments. Two failure styles coexist: loadPageList, loadCenterText
 * and toggleAttention pass the ApiException to showMessage, while the other four loaders wrap
 * errorMessage in a response with ok false and send it to their usual callback.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_mediaCenter;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.contract.CommunityContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;

public class CommunityPresenter extends CommunityContract.CommunityPresenter {

    @Override
    public void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField,
                             String typeCode, String tid, String periodType) {
        // All eight paging and filter values are forwarded unchanged as strings; nothing is parsed
        // or checked here, so empty or null values reach the model as given.
        addSubscription(model.requestPageList(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException exception) {
                        view.showMessage(exception);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // The retry reuses the values captured by the anonymous subscriber, so the
                        // reload after cookie readiness fetches the same page and filters that
                        // were first asked for.
                        loadPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        view.onPageList(response);
                    }
                }));
    }

    @Override
    public void loadCenterText(String tid) {
        // The payload type is a plain String, so onCenterText receives the text inside the
        // response rather than a bean.
        addSubscription(model.requestCenterText(context, tid).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException exception) {
                view.showMessage(exception);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                loadCenterText(tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onCenterText(response);
            }
        }));
    }

    @Override
    public void toggleAttention(String teacherUid, String operator) {
        // Sends the attention operation for operator. The id is passed back with the result so
        // the view knows which target changed.
        addSubscription(model.requestAttentionOperation(context, teacherUid, operator).subscribe(new ResponseSubscriber<attention_attentionOperator>() {
            @Override
            public void onFailure(ApiException exception) {
                view.showMessage(exception);
            }

            @Override
            public void onSuccess(NbybHttpResponse<attention_attentionOperator> response) {
                view.onAttentionChanged(response, operator);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<attention_attentionOperator> response) {
                // The operation is sent again with the same teacherUid and operator values, adding
                // another subscription.
                toggleAttention(teacherUid, operator);
            }
        }));
    }

    @Override
    public void loadCenterDynList(String pageNumber, String pageSize, String tUid) {
        addSubscription(model.requestCenterDynList(context, pageNumber, pageSize, tUid).subscribe(new ResponseSubscriber<cbo_centerDynList>() {
            @Override
            public void onFailure(ApiException exception) {
                // Failure is folded into a response with ok false and the exception's
                // errorMessage, so onCenterDynList is the only route back to the view for this
                // request, whether it succeeds or fails.
                NbybHttpResponse<cbo_centerDynList> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = exception.errorMessage;
                view.onCenterDynList(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<cbo_centerDynList> response) {
                loadCenterDynList(pageNumber, pageSize, tUid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<cbo_centerDynList> response) {
                view.onCenterDynList(response);
            }
        }));
    }

    @Override
    public void loadMediaCenter(String tUid) {
        addSubscription(model.requestMediaCenter(context, tUid).subscribe(new ResponseSubscriber<cbo_mediaCenter>() {
            @Override
            public void onFailure(ApiException exception) {
                // Same folding as loadCenterDynList: onMediaCenter gets either the server response
                // or this hand-built one with ok false.
                NbybHttpResponse<cbo_mediaCenter> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = exception.errorMessage;
                view.onMediaCenter(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<cbo_mediaCenter> response) {
                loadMediaCenter(tUid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<cbo_mediaCenter> response) {
                view.onMediaCenter(response);
            }
        }));
    }

    @Override
    public void loadToTList(String pageNumber, String pageSize, String tid) {
        addSubscription(model.requestToTList(context, pageNumber, pageSize, tid).subscribe(new ResponseSubscriber<cmty_toTList>() {
            @Override
            public void onFailure(ApiException exception) {
                // onToTList likewise receives failures as a response with ok false and msg set, so
                // it must check ok before reading the list.
                NbybHttpResponse<cmty_toTList> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = exception.errorMessage;
                view.onToTList(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<cmty_toTList> response) {
                loadToTList(pageNumber, pageSize, tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<cmty_toTList> response) {
                view.onToTList(response);
            }
        }));
    }

    @Override
    public void loadMediaCList(String tid) {
        // The response type is a List of edu_mediaCList, so the hand-built failure response below
        // has to carry the full generic type to match onMediaCList.
        addSubscription(model.requestMediaCList(context, tid).subscribe(new ResponseSubscriber<List<edu_mediaCList>>() {
            @Override
            public void onFailure(ApiException exception) {
                NbybHttpResponse<List<edu_mediaCList>> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = exception.errorMessage;
                view.onMediaCList(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<edu_mediaCList>> response) {
                // Retries with the captured tid, so the list is reloaded for the same target.
                loadMediaCList(tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<edu_mediaCList>> response) {
                view.onMediaCList(response);
            }
        }));
    }
}
