/*
 * Serves the recharge and purchase page: coin info and prices, course info and data, the user's
 * currency, creating and checking a recharge, an order status and a course subscription. Presenter
 * methods return void, and each api response type has one view callback. createRecharge and
 * checkRecharge here take eight strings, more than the calls of the same names in
 * CouponRechargeContract.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_cpSub;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.Map;
import rx.Observable;

/**
 * 充值购买页 契约
 */
public interface PurchaseContract {

    interface PurchaseView extends BaseView {
        void onRechargeCreated(NbybHttpResponse<RechargeBean> data);
        void onRechargeChecked(NbybHttpResponse<recharge_check> data);
        void onCoinInfoLoaded(NbybHttpResponse<UserCoinInfoBean> data);
        void onCoinPricesLoaded(NbybHttpResponse<Map<String, Integer>> data);
        void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> data);
        void onCourseDataLoaded(NbybHttpResponse<edu_cDataInfo> data);
        void onUserCurrencyLoaded(NbybHttpResponse<UserCurrBean> data);
        /**
         * The order status arrives as a plain String body.
         */
        void onOrderStatusLoaded(NbybHttpResponse<String> data);
        void onCourseSubLoaded(NbybHttpResponse<edu_cpSub> data);
    }

    abstract class PurchasePresenter extends BasePresenter<PurchaseView, PurchaseApi> {
        /**
         * loadCoinInfo, and below it loadUserCurrency, take no argument, matching getCoinInfo and
         * getUserCurrency, which need only a Context.
         */
        public abstract void loadCoinInfo();
        public abstract void loadCourseInfo(String cid);
        public abstract void loadUserCurrency();
        public abstract void loadRechargeInfo();
        public abstract void purchaseCourse(String videoId, String type, String params, String amount);
        public abstract void checkRechargeStatus(String orderId);
        public abstract void submitRecharge(String id, String channel, String type);
        /**
         * The api method createRecharge takes these eight strings in exactly this order, after
         * the Context.
         */
        public abstract void submitRechargeOrder(String appId, String shortToken, String userId, String payType, String rechargeType, String money, String channel, String extra);
        /**
         * The eight strings match checkRecharge after the Context in order: orderNo, rechargeType,
         * appId, money, userId, shortToken, callbackUrl, extra; its recharge_check response is
         * what onRechargeChecked takes.
         */
        public abstract void submitCouponRecharge(String orderNo, String rechargeType, String appId, String money, String userId, String shortToken, String callbackUrl, String extra);
    }

    /**
     * Every call takes a Context first and returns an rx Observable of an NbybHttpResponse.
     */
    interface PurchaseApi extends BaseModel {
        Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context);
        Observable<NbybHttpResponse<Map<String, Integer>>> getCoinPrices(Context context);
        Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String cid);
        Observable<NbybHttpResponse<edu_cDataInfo>> getCourseData(Context context, String cid);
        Observable<NbybHttpResponse<UserCurrBean>> getUserCurrency(Context context);
        /**
         * Takes userid, token and payneturl; the String response is what onOrderStatusLoaded
         * receives.
         */
        Observable<NbybHttpResponse<String>> getOrderStatus(Context context, String userid, String token, String payneturl);
        /**
         * Takes uid, ucpid, subType and cid, and yields the edu_cpSub that onCourseSubLoaded
         * takes.
         */
        Observable<NbybHttpResponse<edu_cpSub>> getCourseSub(Context context, String uid, String ucpid, String subType, String cid);
        /**
         * Eight strings, unlike CouponRechargeContract's createRecharge, which takes five.
         */
        Observable<NbybHttpResponse<RechargeBean>> createRecharge(Context context, String appId, String shortToken, String userId, String payType, String rechargeType, String money, String channel, String extra);
        Observable<NbybHttpResponse<recharge_check>> checkRecharge(Context context, String orderNo, String rechargeType, String appId, String money, String userId, String shortToken, String callbackUrl, String extra);
    }
}
