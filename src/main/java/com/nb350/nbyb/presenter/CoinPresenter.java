/*
 * Issues two independent requests through the inherited model, one for coin info and one for a
 * page of coin detail, and registers each subscription with addSubscription. Successes go to
 * separate view callbacks. Every failure goes to view.showMessage with the raw ApiException, so no
 * response object is built for a failure here.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.GetCoinDetailBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class CoinPresenter extends com.nb350.nbyb.contract.CoinContract.CoinPresenter {

    @Override
    public void requestCoinInfo() {
        addSubscription(model.fetchCoinInfo(context)
                .subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> response) {
                        // When onCookieReady fires, the whole request is issued again as a new
                        // subscription; there are no arguments to carry over.
                        requestCoinInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                        view.onCoinInfo(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    @Override
    public void requestCoinDetail(String type, String roomid, String endtime, String page) {
        // type, roomid, endtime and page are forwarded unchanged as strings, and none of them is
        // checked here.
        addSubscription(model.fetchCoinDetail(context, type, roomid, endtime, page)
                .subscribe(new ResponseSubscriber<GetCoinDetailBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<GetCoinDetailBean> response) {
                        requestCoinDetail(type, roomid, endtime, page);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<GetCoinDetailBean> response) {
                        view.onCoinDetail(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }
}
