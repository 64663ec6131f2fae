/*
 * Issues four server requests for the attention screens: an attention list, an attention
 * operation, label tabs and a filtered page list. Each method gets an observable from the
 * inherited model, subscribes a ResponseSubscriber to it and passes the resulting subscription to
 * addSubscription. Each outcome is sent to the one view callback for that request. A success hands
 * over the server response, and a failure hands over a locally built response with ok false. A
 * cookie-ready signal repeats the same call with the same arguments. Nothing is kept between calls
 * apart from what the arguments capture.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.cmty.label_tab;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.AttentionContract;

/**
 * model, view, context and addSubscription are not declared here; they come from
 * AttentionContract.AttentionPresenter. Each method dereferences model and view, so both must be
 * set up through that superclass before any method here is called.
 */
public class AttentionPresenter2 extends AttentionContract.AttentionPresenter {

    @Override
    public void loadAttentionList(String pageNumber, String pageSize) {
        addSubscription(
                model.requestAttentionList(context, pageNumber, pageSize).subscribe(
                        new ResponseSubscriber<attention_attentionList>() {
                            @Override
                            public void onFailure(ApiException e) {
                                // Only ok and msg are set. The raw type lets this object be passed
                                // to a view callback that expects a typed response, so views must
                                // not read the payload when ok is false.
                                NbybHttpResponse response = new NbybHttpResponse();
                                response.ok = false;
                                response.msg = e.errorMessage;
                                view.onAttentionList(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<attention_attentionList> response) {
                                // The response argument is ignored. The request is rebuilt from
                                // the captured pageNumber and pageSize, so a retry asks for
                                // exactly the same page: ("2","10") is resent as ("2","10").
                                loadAttentionList(pageNumber, pageSize);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<attention_attentionList> response) {
                                view.onAttentionList(response);
                            }
                        }));
    }

    @Override
    public void attentionOperate(String teacherUid, String operator) {
        addSubscription(
                model.requestAttentionOperate(context, teacherUid, operator).subscribe(
                        new ResponseSubscriber<attention_attentionOperator>() {
                            @Override
                            public void onFailure(ApiException e) {
                                NbybHttpResponse response = new NbybHttpResponse();
                                response.ok = false;
                                response.msg = e.errorMessage;
                                view.onAttentionOperate(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<attention_attentionOperator> response) {
                                // Repeats the operation with the same teacherUid and operator.
                                // Each repeat subscribes anew and adds another subscription
                                // through addSubscription.
                                attentionOperate(teacherUid, operator);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<attention_attentionOperator> response) {
                                view.onAttentionOperate(response);
                            }
                        }));
    }

    @Override
    public void loadLabelTabs(String pageNumber, String pageSize) {
        addSubscription(
                model.requestLabelTabs(context, pageNumber, pageSize).subscribe(
                        new ResponseSubscriber<label_tab>() {
                            @Override
                            public void onFailure(ApiException e) {
                                NbybHttpResponse response = new NbybHttpResponse();
                                response.ok = false;
                                response.msg = e.errorMessage;
                                view.onLabelTabs(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<label_tab> response) {
                                loadLabelTabs(pageNumber, pageSize);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<label_tab> response) {
                                view.onLabelTabs(response);
                            }
                        }));
    }

    @Override
    public void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType, String labelCode) {
        addSubscription(
                model.requestPageList(context, pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType, labelCode).subscribe(
                        new ResponseSubscriber<pstbiz_pagelist>() {
                            @Override
                            public void onFailure(ApiException e) {
                                NbybHttpResponse response = new NbybHttpResponse();
                                response.ok = false;
                                response.msg = e.errorMessage;
                                view.onPageList(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                                loadPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType, labelCode);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                                view.onPageList(response);
                            }
                        }));
    }
}
