/*
 * Loads the wallet's coin summary and a page of coupons filtered by status. Each load goes through
 * a model call whose failure goes to showMessage and whose success goes to a view callback. A
 * cookie-ready signal repeats the same load with its original arguments, and the view then
 * receives the outcome of the repeated request. The two loads share no state and can run in either
 * order.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.contract.CouponContract;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.data.ApiException;

public class WalletPresenter extends CouponContract.CouponPresenter {

    @Override
    public void loadCoinInfo() {
        addSubscription(model.fetchCoinInfo(context)
                .subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> response) {
                        // The cookie-ready response is dropped, and a new request and subscription
                        // take its place.
                        loadCoinInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                        view.showCoinInfo(response);
                    }
                }));
    }

    @Override
    public void loadCoupons(String status, String pageNumber, String pageSize) {
        // status, pageNumber and pageSize are passed on unchanged as strings; each page is a
        // separate request, for example page "2" with size "10".
        addSubscription(model.fetchCoupons(context, status, pageNumber, pageSize)
                .subscribe(new ResponseSubscriber<coupon_center>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<coupon_center> response) {
                        // Repeats with all three arguments, so the new request fetches the same
                        // page.
                        loadCoupons(status, pageNumber, pageSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<coupon_center> response) {
                        view.showCoupons(response);
                    }
                }));
    }
}
