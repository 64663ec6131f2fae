/*
 * Loads the four data sets of the personal center screen. Each load method subscribes a
 * ResponseSubscriber to a model Observable, registers the subscription with addSubscription, and
 * sends every outcome to one view callback per data set. Failures become a response with ok set to
 * false, so the view learns of both success and failure through that same callback. The model,
 * view and context fields used here are inherited from BasePresenter.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.bean.cmty.center_userInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.CenterContract.CenterPresenter;

/**
 * desc：个人界面Presenter实现类
 */
public class CenterPresenterImpl extends CenterPresenter {

    @Override
    public void loadDynamics(String adcode, String state, String token) {
        // adcode, state and token go to getCenterDynamics in this order, and the subscription is
        // handed to addSubscription rather than kept here.
        addSubscription(model.getCenterDynamics(context, adcode, state, token)
                .subscribe(new ResponseSubscriber<cbo_centerDynList>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        // A failure brings no server response, so a new NbybHttpResponse is built
                        // with ok false and msg taken from errorMessage; its payload is never set
                        // here, so the view has to check ok before reading it.
                        NbybHttpResponse<cbo_centerDynList> nbybHttpResponse = new NbybHttpResponse<>();
                        nbybHttpResponse.ok = false;
                        nbybHttpResponse.msg = apiException.errorMessage;
                        view.onDynamics(nbybHttpResponse);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<cbo_centerDynList> nbybHttpResponse) {
                        // Calls loadDynamics again with the same three arguments, starting a new
                        // request and subscription; the response passed in is not used.
                        loadDynamics(adcode, state, token);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<cbo_centerDynList> nbybHttpResponse) {
                        // The server's response goes to the view unchanged, through the same
                        // onDynamics callback that the failure path uses.
                        view.onDynamics(nbybHttpResponse);
                    }
                }));

    }

    @Override
    public void loadAttention(String page, String pagesize, String token) {
        addSubscription(model.getAttention(context, page, pagesize, token)
                .subscribe(new ResponseSubscriber<center_attenList>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        // Same failure shape as loadDynamics: ok false and msg from errorMessage,
                        // delivered through onAttention.
                        NbybHttpResponse<center_attenList> nbybHttpResponse = new NbybHttpResponse<>();
                        nbybHttpResponse.ok = false;
                        nbybHttpResponse.msg = apiException.errorMessage;
                        view.onAttention(nbybHttpResponse);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<center_attenList> nbybHttpResponse) {
                        // Repeats the request with the same page, pagesize and token, so the same
                        // page is fetched again.
                        loadAttention(page, pagesize, token);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<center_attenList> nbybHttpResponse) {
                        view.onAttention(nbybHttpResponse);
                    }
                }));
    }

    @Override
    public void loadCmtyList(String uid, String token, String version) {
        addSubscription(model.getCmtyList(context, uid, token, version)
                .subscribe(new ResponseSubscriber<center_cmtyList>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        // The failure again reaches the view as an ok-false response carrying the
                        // exception's message.
                        NbybHttpResponse<center_cmtyList> nbybHttpResponse = new NbybHttpResponse<>();
                        nbybHttpResponse.ok = false;
                        nbybHttpResponse.msg = apiException.errorMessage;
                        view.onCmtyList(nbybHttpResponse);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<center_cmtyList> nbybHttpResponse) {
                        // Retries with uid, token and version unchanged.
                        loadCmtyList(uid, token, version);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<center_cmtyList> nbybHttpResponse) {
                        view.onCmtyList(nbybHttpResponse);
                    }
                }));
    }

    @Override
    public void loadUserInfo(String token) {
        addSubscription(model.getUserInfo(context, token)
                .subscribe(new ResponseSubscriber<center_userInfo>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        // Only the token is sent here; a failure still reaches onUserInfo as an
                        // ok-false response.
                        NbybHttpResponse<center_userInfo> nbybHttpResponse=new NbybHttpResponse<>();
                        nbybHttpResponse.ok=false;
                        nbybHttpResponse.msg=apiException.errorMessage;
                        view.onUserInfo(nbybHttpResponse);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<center_userInfo> nbybHttpResponse) {
                        // Retries with the same token.
                        loadUserInfo(token);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<center_userInfo> nbybHttpResponse) {
                        view.onUserInfo(nbybHttpResponse);
                    }
                }));
    }
}
