/*
 * Covers the recharge requests and related account reads: creating a recharge, checking a
 * recharge, reading coin info and the current user, listing content items, and paging coupon use.
 * Each method turns the caller's strings into parameters through one ApiParams builder and calls
 * one NbybApiService endpoint on a service built against ServerUrls.getBaseUrl(). Nothing is
 * stored between calls, so this class puts no order on createRecharge and checkRecharge. The
 * returned Observables have HttpTransformer composed on and are left for the caller to subscribe.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.CouponRechargeContract;
import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.util.List;

import rx.Observable;

public class RechargeApiImpl implements CouponRechargeContract.CouponRechargeApi {
    @Override
    public Observable<NbybHttpResponse<RechargeBean>> createRecharge(Context context, String amount, String goods, String goodscount, String paytype, String ucpid) {
        // The five caller values fill the first five of the eight ApiParams.recharge positions in
        // signature order, and the last three are always null. amount stays a string and is
        // neither checked nor converted here.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postRecharge(ApiParams.recharge(amount, goods,goodscount, paytype, ucpid, null, null, null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<recharge_check>> checkRecharge(Context context, String trId, String uId, String coinAmt, String opId, String plaType) {
        // Follows the same shape as createRecharge: trId, uId, coinAmt, opId and plaType, then
        // three nulls, posted through postRechargeCheck.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postRechargeCheck(ApiParams.rechargeCheck(trId, uId, coinAmt, opId, plaType, null, null, null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context) {
        // Identical to WechatApiImpl.getCoinInfo.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> getCurrency(Context context) {
        // Identical to GuessApiImpl.getCurrency.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }

    /**
     * Unlike HomeListApiImpl, this fills all six positions of ApiParams.pstBizList, starting with
     * pstCode.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> getPbizList(Context context, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPstbizList(ApiParams.pstBizList(pstCode, pageSize, pstMode, orderField, typeCode, tid))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<coupon_use>> getCouponUse(Context context, String pageNumber, String pageSize, String realValue, String useFlag, String bizId, String cardMode) {
        // All six coupon filters go to ApiParams.couponUse in signature order, and no defaults are
        // filled in for null or empty strings.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCouponUse(ApiParams.couponUse(pageNumber, pageSize, realValue, useFlag, bizId, cardMode))
                .compose(new HttpTransformer<>());
    }

}
