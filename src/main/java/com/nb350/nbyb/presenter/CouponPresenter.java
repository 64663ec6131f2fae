/*
 * Wraps two requests, a paged coupon-center listing and a paged coupon-use call, each sent through
 * the inherited model and registered with addSubscription. Each success is routed to its own view
 * callback and each failure to view.showMessage. A cookie-ready signal reruns the same method with
 * its original arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class CouponPresenter extends com.nb350.nbyb.contract.CouponContract2.CouponPresenter {
    @Override
    public void requestCouponCenter(String couponid, String nowpage, String limit) {
        // nowpage and limit are passed through as strings, and no paging arithmetic is done here.
        addSubscription(model.fetchCouponCenter(context, couponid, nowpage, limit)
                .subscribe(new ResponseSubscriber<coupon_center>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<coupon_center> response) {
                        requestCouponCenter(couponid, nowpage, limit);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<coupon_center> response) {
                        view.onCouponCenter(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The exception goes to the view as is; unlike the broker and dyn list
                        // presenters, no failed response object is built.
                        view.showMessage(e);
                    }
                }));
    }

    @Override
    public void requestCouponUse(String exchcode, String couponid, String phone, String userKey, String nowpage, String limit) {
        // Besides the paging pair, this call forwards exchcode, couponid, phone and userKey
        // unchanged, so the retry below resends the same six values.
        addSubscription(model.fetchCouponUse(context, exchcode, couponid, phone, userKey, nowpage, limit)
                .subscribe(new ResponseSubscriber<coupon_use>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<coupon_use> response) {
                        requestCouponUse(exchcode, couponid, phone, userKey, nowpage, limit);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<coupon_use> response) {
                        view.onCouponUse(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }
}
