/*
 * Loads invite data for a user screen: user info, the invite list and ranking, invite receive and
 * result, coin info and the current user. Each method subscribes a ResponseSubscriber to the
 * inherited model's request and registers it with addSubscription. On a cookie-ready signal, the
 * method repeats itself with the same arguments. Every failure goes to the single view.showMessage
 * with the ApiException itself, while each success goes to its own on-callback. A view therefore
 * learns of a failed request only through showMessage, and that call does not say which method
 * issued the request.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.InviteListBean;
import com.nb350.nbyb.bean.user.InviteRankingBean;
import com.nb350.nbyb.bean.user.InviteReceiveBean;
import com.nb350.nbyb.bean.user.InviteResultBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.InviteContract;

/**
 * model, view and context come from InviteContract.InvitePresenter. None of them is declared here,
 * so they must be in place before any load method runs.
 */
public class InviteUserPresenter extends InviteContract.InvitePresenter {
    @Override
    public void loadUserInfo() {
        addSubscription(
                model.requestUserInfo(context).subscribe(
                        new ResponseSubscriber<UserInfoBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                // The whole ApiException is passed, not just errorMessage as in
                                // the other presenters, so showMessage can read any field it
                                // needs. onUserInfo is not called on failure.
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<UserInfoBean> response) {
                                // The argument-free request is simply repeated. Each repeat
                                // creates and registers a new subscription.
                                loadUserInfo();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<UserInfoBean> response) {
                                // The server response is passed on as received; nothing here
                                // checks ok before calling onUserInfo.
                                view.onUserInfo(response);
                            }
                        }));
    }

    /**
     * pageNumber is passed through as a string with no paging arithmetic here, so the caller
     * chooses and advances the page.
     */
    @Override
    public void loadInviteList(String pageNumber, String pageSize) {
        // The retry at onCookieReady reuses these two strings, so it asks for the same page again.
        addSubscription(
                model.requestInviteList(context, pageNumber, pageSize).subscribe(
                        new ResponseSubscriber<InviteListBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<InviteListBean> response) {
                                loadInviteList(pageNumber, pageSize);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<InviteListBean> response) {
                                view.onInviteList(response);
                            }
                        }));
    }

    @Override
    public void loadInviteRanking(String pageNumber, String pageSize) {
        // Follows the same paging contract as loadInviteList: both strings are forwarded
        // untouched, and a retry repeats the same page, so ("3","20") is sent again as ("3","20").
        addSubscription(
                model.requestInviteRanking(context, pageNumber, pageSize).subscribe(
                        new ResponseSubscriber<InviteRankingBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<InviteRankingBean> response) {
                                loadInviteRanking(pageNumber, pageSize);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<InviteRankingBean> response) {
                                view.onInviteRanking(response);
                            }
                        }));
    }

    /**
     * The order is mode, actId, type. All three are strings, so the order has to match
     * requestInviteReceive.
     */
    @Override
    public void loadInviteReceive(String mode, String actId, String type) {
        addSubscription(
                model.requestInviteReceive(context, mode, actId, type).subscribe(
                        new ResponseSubscriber<InviteReceiveBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                // A failed receive reaches showMessage only, so onInviteReceive is
                                // called just for responses that came through onSuccess.
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<InviteReceiveBean> response) {
                                // The retry sends mode, actId and type in their original order, so
                                // a cookie-ready signal cannot reorder them.
                                loadInviteReceive(mode, actId, type);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<InviteReceiveBean> response) {
                                view.onInviteReceive(response);
                            }
                        }));
    }

    @Override
    public void loadInviteResult() {
        // loadInviteResult sends only context. A view waiting on onInviteResult must also handle
        // showMessage, since that is where a failure lands.
        addSubscription(
                model.requestInviteResult(context).subscribe(
                        new ResponseSubscriber<InviteResultBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<InviteResultBean> response) {
                                loadInviteResult();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<InviteResultBean> response) {
                                view.onInviteResult(response);
                            }
                        }));
    }

    @Override
    public void loadCoinInfo() {
        // loadCoinInfo has no arguments; results go to onCoinInfo and failures go to the shared
        // showMessage.
        addSubscription(
                model.requestCoinInfo(context).subscribe(
                        new ResponseSubscriber<UserCoinInfoBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> response) {
                                loadCoinInfo();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                                view.onCoinInfo(response);
                            }
                        }));
    }

    /**
     * A request of the same name appears in GroupPresenter, where a failure reaches onCurrentUser
     * as an ok false response. Here a failure goes to showMessage, so onCurrentUser sees successes
     * only.
     */
    @Override
    public void loadCurrentUser() {
        addSubscription(
                model.requestCurrentUser(context).subscribe(
                        new ResponseSubscriber<UserCurrBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.showMessage(e);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
                                loadCurrentUser();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                                view.onCurrentUser(response);
                            }
                        }));
    }
}
