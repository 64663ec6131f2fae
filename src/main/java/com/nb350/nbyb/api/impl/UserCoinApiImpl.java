/*
 * Two requests, each on a new NbybApiService bound to ServerUrls.getBaseUrl(): a page of the
 * coupon center filtered by status, and coin info. Each composes HttpTransformer onto its
 * Observable, and neither keeps state, so they can be called in any order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.CouponContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;
import rx.Observable;

/**
 * 用户币信息与领券中心的接口实现类；
 */
public class UserCoinApiImpl implements CouponContract.CouponModel {
    /**
     * Paging values and status are passed on as strings; pageNumber and pageSize are not parsed or
     * range-checked here.
     */
    @Override
    public Observable<NbybHttpResponse<coupon_center>> fetchCoupons(Context context, String status, String pageNumber, String pageSize) {
        // ApiParams.couponCenter takes status before the paging pair, the same order as this
        // method's parameters, and the page comes back as coupon_center.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCouponCenter(ApiParams.couponCenter(status, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * Same request as LiveRoomApiImpl.fetchCoinInfo. It takes no input besides context and posts
     * ApiParams.coinInfo().
     */
    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> fetchCoinInfo(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>());
    }
}
