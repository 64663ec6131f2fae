/*
 * Covers login, SMS, registration, device-token and new-act requests. Each one calls a single
 * model fetch method, registers the subscription with addSubscription, and passes the response to
 * one view callback. Every method calls itself again with its original arguments when
 * onCookieReady fires. Six methods turn an ApiException into a response with ok false and msg
 * taken from the exception, then send it to the same callback used for success. The other four
 * hand the exception to view.showMessage.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.SmsRegisterBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class LoginPresenter extends com.nb350.nbyb.contract.LoginContract.LoginPresenter {
    /**
     * Calls model.fetchLoginByCode with mobile, registerFlag and type, and reports both outcomes
     * to view.onLogin.
     */
    @Override
    public void requestSmsCode(String mobile, String registerFlag, String type) {
        addSubscription(model.fetchLoginByCode(context, mobile, registerFlag, type)
                .subscribe(new ResponseSubscriber<LoginBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        // The view receives a response whose ok is false and whose msg is the
                        // exception's errorMessage; nothing else is set, so any reading of the
                        // payload must be guarded by ok.
                        NbybHttpResponse<LoginBean> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = e.errorMessage;
                        view.onLogin(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<LoginBean> response) {
                        // Resending with the same mobile, registerFlag and type registers another
                        // subscription through addSubscription.
                        requestSmsCode(mobile, registerFlag, type);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<LoginBean> response) {
                        view.onLogin(response);
                    }
                }));
    }

    /**
     * Takes no arguments, calls model.fetchAppConfig, and hands a successful String response to
     * view.onVerifyResult; failures go to view.showMessage.
     */
    @Override
    public void requestLogout() {
        addSubscription(model.fetchAppConfig(context)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        requestLogout();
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
     * Sends mobile and code to model.fetchSmsCode and passes a successful String response to
     * view.onAppConfig; failures go to view.showMessage.
     */
    @Override
    public void requestBindPhone(String mobile, String code) {
        addSubscription(model.fetchSmsCode(context, mobile, code)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        requestBindPhone(mobile, code);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        view.onAppConfig(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * Passes mobile, type, registerFlag, registerName and smsCode to model.fetchSmsRegister in
     * that order, and both outcomes end at view.onSmsRegister.
     */
    @Override
    public void requestRegister(String mobile, String type, String registerFlag, String registerName, String smsCode) {
        addSubscription(model.fetchSmsRegister(context, mobile, type, registerFlag, registerName, smsCode)
                .subscribe(new ResponseSubscriber<SmsRegisterBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        // Same failure wrapping as requestSmsCode: ok is false, msg comes from
                        // e.errorMessage, and the response is delivered through the success
                        // callback.
                        NbybHttpResponse<SmsRegisterBean> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = e.errorMessage;
                        view.onSmsRegister(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<SmsRegisterBean> response) {
                        requestRegister(mobile, type, registerFlag, registerName, smsCode);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<SmsRegisterBean> response) {
                        view.onSmsRegister(response);
                    }
                }));
    }

    /**
     * Sends mobile, type and password to model.fetchBindPhone and passes a successful String
     * response to view.onRegisterResult; failures go to view.showMessage.
     */
    @Override
    public void requestPasswordCheck(String mobile, String type, String password) {
        addSubscription(model.fetchBindPhone(context, mobile, type, password)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        // The password is captured by the anonymous subscriber and resent
                        // unchanged on retry.
                        requestPasswordCheck(mobile, type, password);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        view.onRegisterResult(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * Passes all twelve arguments to model.fetchLogin in the order they are declared, so adding or
     * reordering a parameter means changing the declaration, this call and the retry below
     * together. Success goes to view.onLoginByCode and failure to view.showMessage.
     */
    @Override
    public void requestLoginWithAccount(String mobile, String pwd, String type, String vcode, String deviceId, String newActId, String brandId, String brandName, String brandModel, String channelId, String btoken, String wtoken) {
        addSubscription(model.fetchLogin(context, mobile, pwd, type, vcode, deviceId, newActId, brandId, brandName, brandModel, channelId, btoken, wtoken)
                .subscribe(new ResponseSubscriber<LoginBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<LoginBean> response) {
                        // All twelve values are strings, so a swapped pair here would still
                        // compile; keep this list in step with the fetchLogin call above.
                        requestLoginWithAccount(mobile, pwd, type, vcode, deviceId, newActId, brandId, brandName, brandModel, channelId, btoken, wtoken);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<LoginBean> response) {
                        view.onLoginByCode(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // No ok-false response is built here, so view.onLoginByCode only receives
                        // what onSuccess is given.
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * Sends token through model.fetchUserDeviceToken; success and wrapped failure both reach
     * view.onDeviceTokenSet.
     */
    @Override
    public void requestDeviceToken(String token) {
        addSubscription(model.fetchUserDeviceToken(context, token)
                .subscribe(new ResponseSubscriber<UserSetDeviceTokenBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        // Because both outcomes arrive at onDeviceTokenSet, ok is the only thing
                        // the view can use to tell a failed registration of the token from a
                        // successful one.
                        NbybHttpResponse<UserSetDeviceTokenBean> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = e.errorMessage;
                        view.onDeviceTokenSet(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserSetDeviceTokenBean> response) {
                        requestDeviceToken(token);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserSetDeviceTokenBean> response) {
                        view.onDeviceTokenSet(response);
                    }
                }));
    }

    /**
     * Takes no arguments and calls model.fetchNewAct; both the result and any wrapped failure go
     * to view.onNewAct.
     */
    @Override
    public void requestGuestLogin() {
        addSubscription(model.fetchNewAct(context)
                .subscribe(new ResponseSubscriber<act_newAct>() {
                    @Override
                    public void onFailure(ApiException e) {
                        NbybHttpResponse<act_newAct> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = e.errorMessage;
                        view.onNewAct(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<act_newAct> response) {
                        // Retrying carries no state, so each cookie-ready signal simply issues
                        // fetchNewAct again.
                        requestGuestLogin();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<act_newAct> response) {
                        view.onNewAct(response);
                    }
                }));
    }

    @Override
    public void requestNewAct(String token) {
        // The phone number goes to fetchSecretText (/register/check), and both outcomes reach
        // view.onBindResult.
        addSubscription(model.fetchSecretText(context, token)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException e) {
                        // Failure is wrapped the same way as in requestSmsCode, so onBindResult
                        // must check ok before using the body.
                        NbybHttpResponse<String> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = e.errorMessage;
                        view.onBindResult(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        // Retries with the same token as a new subscription.
                        requestNewAct(token);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        view.onBindResult(response);
                    }
                }));
    }

    @Override
    public void requestSmsVerify(String mobile, String registerFlag) {
        // Sends mobile and registerFlag to model.fetchVerifyResult; success and wrapped failure
        // both reach view.onSmsSent.
        addSubscription(model.fetchVerifyResult(context, mobile, registerFlag)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException e) {
                        NbybHttpResponse<String> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = e.errorMessage;
                        // ok is false and msg holds e.errorMessage; the view has no other field to
                        // read on this path.
                        view.onSmsSent(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        requestSmsVerify(mobile, registerFlag);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        view.onSmsSent(response);
                    }
                }));
    }
}
