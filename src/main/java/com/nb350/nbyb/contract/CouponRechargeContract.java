/*
 * Ties a coupon recharge screen to six api calls: a promoted list, coin info, currency, creating a
 * recharge, checking it, and the coupon list. Presenter methods return void, so every result
 * reaches the screen through one of the six view callbacks, one per api response type. Most
 * presenter methods carry the same strings, in the same order, as an api method after its Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

/**
 * 优惠码充值 契约
 */
public interface CouponRechargeContract {

    interface CouponRechargeView extends BaseView {
        void onRechargeCreated(NbybHttpResponse<RechargeBean> data);
        void onRechargeChecked(NbybHttpResponse<recharge_check> data);
        void onCoinInfoLoaded(NbybHttpResponse<UserCoinInfoBean> data);
        void onCurrencyLoaded(NbybHttpResponse<UserCurrBean> data);
        /**
         * Unlike the other five callbacks, this one gets a second value, videoId, beside the
         * response.
         */
        void onPbizListLoaded(NbybHttpResponse<List<pstbiz_list>> data, String videoId);
        void onCouponUseLoaded(NbybHttpResponse<coupon_use> data);
    }

    abstract class CouponRechargePresenter extends BasePresenter<CouponRechargeView, CouponRechargeApi> {
        /**
         * The banner list of a pstCode; the pstCode comes back with the list.
         */
        public abstract void submitRecharge(String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid);
        /**
         * The six strings match getCouponUse after the Context, name for name and in order, and
         * its coupon_use response is the type onCouponUseLoaded takes.
         */
        public abstract void submitCouponRecharge(String pageNumber, String pageSize, String realValue, String useFlag, String bizId, String cardMode);
        /**
         * loadCoinInfo and loadCurrency take no arguments, matching getCoinInfo and getCurrency,
         * which need only a Context.
         */
        public abstract void loadCoinInfo();
        public abstract void loadCurrency();
        /**
         * Both take amount, goods, goodscount, paytype and ucpid (the coupon), in that order.
         */
        public abstract void requestRechargeCheck(String amount, String goods, String goodscount, String paytype, String ucpid);
        /**
         * The five strings match createRecharge after the Context, and its RechargeBean response
         * is the type onRechargeCreated takes.
         */
        public abstract void requestRecharge(String amount, String goods, String goodscount, String paytype, String ucpid);
    }

    /**
     * Every call takes an android Context first and hands back an rx Observable, which the caller
     * subscribes to for the NbybHttpResponse.
     */
    interface CouponRechargeApi extends BaseModel {
        Observable<NbybHttpResponse<List<pstbiz_list>>> getPbizList(Context context, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid);
        Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context);
        Observable<NbybHttpResponse<UserCurrBean>> getCurrency(Context context);
        Observable<NbybHttpResponse<RechargeBean>> createRecharge(Context context, String amount, String goods, String goodscount, String paytype, String ucpid);
        /**
         * Its five strings are orderNo, rechargeType, appId, money and userId, not the amount,
         * goods, goodscount, paytype and ucpid that createRecharge takes.
         */
        Observable<NbybHttpResponse<recharge_check>> checkRecharge(Context context, String orderNo, String rechargeType, String appId, String money, String userId);
        Observable<NbybHttpResponse<coupon_use>> getCouponUse(Context context, String pageNumber, String pageSize, String realValue, String useFlag, String bizId, String cardMode);
    }
}
