/*
 * Drives a wallet screen: it loads coin info, bind info and a grant for a unionid, and requests a
 * cash withdrawal. Each method calls the matching model method with the inherited context and
 * registers the subscription with addSubscription. Failures go to showMessage and success
 * responses to the method's own view callback. onCookieReady repeats the same call, reaching the
 * enclosing presenter through WechatWalletPresenter.this.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.WechatBindInfoBean;
import com.nb350.nbyb.bean.user.WechatCnyWithdrawBean;
import com.nb350.nbyb.bean.user.WechatGrantBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.WechatContract;

public class WechatWalletPresenter extends WechatContract.WechatPresenter {
    @Override
    public void loadCoinInfo() {
        // loadCoinInfo requests coin info and delivers it to onCoinInfoLoaded.
        this.addSubscription(this.model.getCoinInfo(this.context).subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                // The qualified form always targets the presenter's view, even if
                // ResponseSubscriber declares a member with the same name.
                WechatWalletPresenter.this.view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> response) {
                WechatWalletPresenter.this.loadCoinInfo();
            }

            @Override
            public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                WechatWalletPresenter.this.view.onCoinInfoLoaded(response);
            }
        }));
    }

    @Override
    public void loadBindInfo() {
        // loadBindInfo requests bind info and delivers it to onBindInfoLoaded.
        this.addSubscription(this.model.getBindInfo(this.context).subscribe(new ResponseSubscriber<WechatBindInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                WechatWalletPresenter.this.view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<WechatBindInfoBean> response) {
                WechatWalletPresenter.this.loadBindInfo();
            }

            @Override
            public void onSuccess(NbybHttpResponse<WechatBindInfoBean> response) {
                WechatWalletPresenter.this.view.onBindInfoLoaded(response);
            }
        }));
    }


    @Override
    public void withdrawCash(String cny) {
        // withdrawCash sends cny to withdrawCny and reports the result through onWithdrawResult.
        this.addSubscription(this.model.withdrawCny(this.context, cny).subscribe(new ResponseSubscriber<WechatCnyWithdrawBean>() {
            @Override
            public void onFailure(ApiException e) {
                // A failed withdrawal reaches only showMessage, and onWithdrawResult is called for
                // success responses alone, so the view must not wait on it after an error.
                WechatWalletPresenter.this.view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<WechatCnyWithdrawBean> response) {
                // When a cookie becomes ready, the withdrawal is sent again with the same cny
                // value, so this path issues a second withdrawCny request.
                WechatWalletPresenter.this.withdrawCash(cny);
            }

            @Override
            public void onSuccess(NbybHttpResponse<WechatCnyWithdrawBean> response) {
                WechatWalletPresenter.this.view.onWithdrawResult(response);
            }
        }));
    }

    @Override
    public void loadGrant(String unionid) {
        // loadGrant sends unionid to getGrant and reports the result through onGrantLoaded.
        this.addSubscription(this.model.getGrant(this.context, unionid).subscribe(new ResponseSubscriber<WechatGrantBean>() {
            @Override
            public void onFailure(ApiException e) {
                WechatWalletPresenter.this.view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<WechatGrantBean> response) {
                WechatWalletPresenter.this.loadGrant(unionid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<WechatGrantBean> response) {
                WechatWalletPresenter.this.view.onGrantLoaded(response);
            }
        }));
    }

}
