/*
 * Serves a change-phone flow plus a user info lookup, with four requests that each call one model
 * fetch method and report to one view callback. requestVerifyCode and requestChangePhone both
 * forward a btoken. Nothing in this class orders the steps, so any sequence the flow needs is up
 * to the caller. Every method reruns with the same arguments on a cookie-ready signal, and every
 * failure goes to view.showMessage.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ChangePhoneFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.contract.ChangePhoneContract.ChangePhonePresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class UserInfoPresenter2 extends ChangePhonePresenter {
    /**
     * Sends mobile, code and btoken to model.fetchChangePhoneResult and passes the String result
     * to view.onVerifyResult.
     */
    @Override
    public void requestChangePhone(String mobile, String code, String btoken) {
        addSubscription(model.fetchChangePhoneResult(context, mobile, code, btoken)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        requestChangePhone(mobile, code, btoken);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        view.onVerifyResult(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * Calls model.fetchChangePhoneFirst with mobile and btoken and reports the
     * ChangePhoneFirstBean result to view.onChangePhoneFirst.
     */
    @Override
    public void requestVerifyCode(String mobile, String btoken) {
        addSubscription(model.fetchChangePhoneFirst(context, mobile, btoken)
                .subscribe(new ResponseSubscriber<ChangePhoneFirstBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<ChangePhoneFirstBean> response) {
                        requestVerifyCode(mobile, btoken);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<ChangePhoneFirstBean> response) {
                        view.onChangePhoneFirst(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * Sends mobile and code to model.fetchSmsSend and passes the String result to
     * view.onChangeResult.
     */
    @Override
    public void requestCheckCode(String mobile, String code) {
        addSubscription(model.fetchSmsSend(context, mobile, code)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        // Retry resends the same mobile and code instead of asking the view for
                        // new input.
                        requestCheckCode(mobile, code);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        view.onChangeResult(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * Takes no input beyond the inherited context, and the UserInfoBean result goes to
     * view.onUserInfo.
     */
    @Override
    public void requestUserInfo() {
        addSubscription(model.fetchUserInfo(context)
                .subscribe(new ResponseSubscriber<UserInfoBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<UserInfoBean> response) {
                        requestUserInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserInfoBean> response) {
                        view.onUserInfo(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The exception itself is shown, and no response object is built for
                        // onUserInfo on failure.
                        view.showMessage(e);
                    }
                }));
    }
}
