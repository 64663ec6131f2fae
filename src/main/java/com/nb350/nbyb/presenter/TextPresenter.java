/*
 * Sends two text-result requests through the model and registers each subscription with
 * addSubscription. When onCookieReady is called, each method calls itself again with its captured
 * arguments and starts a fresh request.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.ResultContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

/**
 * Both methods report String responses to the view. Failures go to
 * showMessage only.
 */
public class TextPresenter extends ResultContract.ResultPresenter {

    /**
     * phone and smsCheckType go to model.getResult unchanged. A success is reported through
     * onResultLoaded, not onResultSubmitted.
     */
    @Override
    public void submitResult(String phone, String smsCheckType) {
        addSubscription(model.getResult(context, phone, smsCheckType).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onResultLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                submitResult(phone, smsCheckType);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    @Override
    public void loadResult(String loginname, String smscode, String pwd, String operator) {
        // Sends model.postResult and reports through onResultSubmitted. pwd and operator pass to
        // the model unchanged.
        addSubscription(model.postResult(context, loginname, smscode, pwd, operator).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onResultSubmitted(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                // The retry resends loginname, smscode, pwd and operator exactly as first given,
                // so a retried call carries the same smscode.
                loadResult(loginname, smscode, pwd, operator);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }
}
