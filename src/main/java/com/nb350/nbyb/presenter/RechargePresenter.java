/*
 * Handles recharge and coupon submissions, a recharge check, recharge creation and two balance
 * lookups through the model. Each method subscribes to one model request, registers it with
 * addSubscription and sends successes to a view callback. Every failure goes as the ApiException
 * to view.showMessage. When onCookieReady is called, each method repeats itself with the same
 * arguments. loadCoinInfo alone filters successes and forwards a response only when response.ok is
 * true.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.contract.CouponRechargeContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;

public class RechargePresenter extends CouponRechargeContract.CouponRechargePresenter {
    /**
     * Sends all six arguments to model.getPbizList. The List of pstbiz_list goes to
     * onPbizListLoaded together with t, so the view gets back the t it passed in.
     */
    @Override
    public void submitRecharge(String t, String payCode, String amount, String recoId, String roomId, String useCoupon) {
        addSubscription(model.getPbizList(context, t, payCode, amount, recoId, roomId, useCoupon).subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                view.onPbizListLoaded(response, t);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                // A retry repeats the whole submission with the same t, payCode, amount, recoId,
                // roomId and useCoupon, so the server receives the same request a second time.
                submitRecharge(t, payCode, amount, recoId, roomId, useCoupon);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    /**
     * Takes the same six arguments in the same order as submitRecharge but calls
     * model.getCouponUse. onCouponUseLoaded gets only the response, without t.
     */
    @Override
    public void submitCouponRecharge(String t, String payCode, String amount, String recoId, String roomId, String useCoupon) {
        addSubscription(model.getCouponUse(context, t, payCode, amount, recoId, roomId, useCoupon).subscribe(new ResponseSubscriber<coupon_use>() {
            @Override
            public void onSuccess(NbybHttpResponse<coupon_use> response) {
                view.onCouponUseLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<coupon_use> response) {
                submitCouponRecharge(t, payCode, amount, recoId, roomId, useCoupon);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    @Override
    public void requestRechargeCheck(String couponInRoomId, String s, String payCode, String recoId, String roomId) {
        // The five arguments go to model.checkRecharge in the order received, with couponInRoomId
        // first.
        addSubscription(model.checkRecharge(context, couponInRoomId, s, payCode, recoId, roomId).subscribe(new ResponseSubscriber<recharge_check>() {
            @Override
            public void onSuccess(NbybHttpResponse<recharge_check> response) {
                view.onRechargeChecked(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<recharge_check> response) {
                requestRechargeCheck(couponInRoomId, s, payCode, recoId, roomId);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    @Override
    public void requestRecharge(String s, String roomId, String questionAmount, String questionNum, String change) {
        // questionAmount, questionNum and change are passed on as strings; no parsing or range
        // check is done in this method.
        addSubscription(model.createRecharge(context, s, roomId, questionAmount, questionNum, change).subscribe(new ResponseSubscriber<RechargeBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<RechargeBean> response) {
                view.onRechargeCreated(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<RechargeBean> response) {
                requestRecharge(s, roomId, questionAmount, questionNum, change);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    @Override
    public void loadCoinInfo() {
        addSubscription(model.getCoinInfo(context).subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                // A response with ok false is dropped here. Neither onCoinInfoLoaded nor
                // showMessage is called, so the view gets no signal in that case.
                if (response.ok)
                    view.onCoinInfoLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> response) {
                loadCoinInfo();
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    /**
     * Same request and handling as GuessPresenter.loadCurrency. A UserCurrBean goes to
     * onCurrencyLoaded with no ok check.
     */
    @Override
    public void loadCurrency() {
        addSubscription(model.getCurrency(context).subscribe(new ResponseSubscriber<UserCurrBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                view.onCurrencyLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
                loadCurrency();
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }
}
