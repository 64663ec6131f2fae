/*
 * Runs the account's password requests and the user-info load. Each method passes its arguments to
 * the inherited model, subscribes with a ResponseSubscriber and routes each outcome to the
 * inherited view. Failures go to view.showMessage, a success goes to one view callback, and
 * onCookieReady calls the same method again with the same arguments. The class keeps no state
 * between requests, so a checkToken or PwdOperatorFirstBean from one call reaches requestPwdChange
 * only if the caller passes it in.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.PwdOperatorFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.PasswordContract;
import com.nb350.nbyb.contract.PasswordContract.PasswordPresenter;

/**
 * Implements PasswordPresenter from PasswordContract; model, view and context are inherited, not
 * declared here.
 */
public class AccountPresenter extends PasswordPresenter {

    /**
     * Second step of a password operation: the new password with the checkToken of the first step.
     * The values go to the model unchanged, with no null or empty checks here.
     */
    @Override
    public void requestPwdChange(String phone, String checkToken, String newPwd, String operator) {
        // The subscription is handed to addSubscription from the base presenter; this class keeps
        // no reference of its own to it.
        addSubscription(
                model.fetchPwdSubmit(context, phone, checkToken, newPwd, operator)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                // Issues the submit again with the captured arguments, which opens
                                // a new request and a new subscription. No retry count is kept
                                // here, so each further onCookieReady repeats the call once more.
                                requestPwdChange(phone, checkToken, newPwd, operator);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                view.onPwdSubmit(response);
                            }
                        }));
    }

    /**
     * Sends account, code and type to fetchPwdOperatorFirst and hands the PwdOperatorFirstBean
     * response, unread, to view.onPwdOperatorFirst.
     */
    @Override
    public void requestPwdCheck(String account, String code, String type) {
        addSubscription(
                model.fetchPwdOperatorFirst(context, account, code, type)
                        .subscribe(new ResponseSubscriber<PwdOperatorFirstBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<PwdOperatorFirstBean> response) {
                                requestPwdCheck(account, code, type);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<PwdOperatorFirstBean> response) {
                                view.onPwdOperatorFirst(response);
                            }
                        }));
    }

    /**
     * Sends the SMS code for a password operation (phone and SMS check type).
     */
    @Override
    public void requestPwdReset(String phone, String smsType) {
        addSubscription(
                model.fetchPwdResult(context, phone, smsType)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                // Same repeat rule: phone and smsType are sent again unchanged.
                                requestPwdReset(phone, smsType);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                view.onPwdResult(response);
                            }
                        }));
    }

    /**
     * Takes no arguments beyond the inherited context, so repeating it on onCookieReady is a plain
     * call to itself.
     */
    @Override
    public void requestUserInfo() {
        addSubscription(
                model.fetchUserInfo(context)
                        .subscribe(new ResponseSubscriber<UserInfoBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<UserInfoBean> response) {
                                view.onUserInfo(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<UserInfoBean> response) {
                                requestUserInfo();
                            }
                        }));
    }
}
