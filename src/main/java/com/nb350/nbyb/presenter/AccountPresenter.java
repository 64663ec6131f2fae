package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.PwdOperatorFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.PasswordContract;
import com.nb350.nbyb.contract.PasswordContract.PasswordPresenter;

/**
 * Password and account requests. Every method casts model to PasswordContract.PasswordModel, so a
 * model of another type throws ClassCastException at call time. Failures go only to
 * view.showMessage, never to the success callbacks.
 */
public class AccountPresenter extends PasswordPresenter {

    /**
     * Second step of a password operation. Account, code, password and token go to the model
     * unchanged, with no null or empty checks here.
     */
    @Override
    public void requestPwdOperatorSecond(String account, String code, String password, String token) {
        addSubscription(
                ((PasswordContract.PasswordModel) model).fetchPwdOperatorSecond(context, account, code, password, token)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            // The whole request is sent again with the same captured arguments as
                            // a new subscription. The response passed in is not read.
                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                requestPwdOperatorSecond(account, code, password, token);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                view.onPwdOperatorSecond(response);
                            }
                        }));
    }

    /**
     * First step of a password operation. Type is forwarded as given, and the view receives the
     * PwdOperatorFirstBean reply.
     */
    @Override
    public void requestPwdOperatorFirst(String account, String code, String type) {
        addSubscription(
                ((PasswordContract.PasswordModel) model).fetchPwdOperatorFirst(context, account, code, type)
                        .subscribe(new ResponseSubscriber<PwdOperatorFirstBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<PwdOperatorFirstBean> response) {
                                requestPwdOperatorFirst(account, code, type);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<PwdOperatorFirstBean> response) {
                                view.onPwdOperatorFirst(response);
                            }
                        }));
    }

    /**
     * Both passwords go to the model as given. Nothing here checks that they differ or are
     * non-empty.
     */
    @Override
    public void submitPassword(String oldPwd, String newPwd) {
        addSubscription(
                ((PasswordContract.PasswordModel) model).fetchPasswordSubmit(context, oldPwd, newPwd)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<String> response) {
                                submitPassword(oldPwd, newPwd);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<String> response) {
                                view.onPasswordSubmit(response);
                            }
                        }));
    }

    @Override
    public void requestUserInfo() {
        addSubscription(
                ((PasswordContract.PasswordModel) model).fetchUserInfo(context)
                        .subscribe(new ResponseSubscriber<UserInfoBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<UserInfoBean> response) {
                                view.onUserInfo(response);
                            }

                            // Takes no arguments, so a cookie retry resends exactly the same
                            // request.
                            @Override
                            public void onCookieReady(NbybHttpResponse<UserInfoBean> response) {
                                requestUserInfo();
                            }
                        }));
    }
}
