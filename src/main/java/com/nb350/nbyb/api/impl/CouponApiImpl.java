/*
 * Backs CouponContract2.CouponModel with two coupon queries built the same way. RetrofitManager
 * supplies a service for the context, pointed at ServerUrls.getBaseUrl(), which is asked for one
 * endpoint with parameters from ApiParams. The reply Observable is then composed with an
 * HttpTransformer for the bean type. No fields are held, so the two methods are independent and
 * may be called in any order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.contract.CouponContract2;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

public class CouponApiImpl implements CouponContract2.CouponModel {

    /**
     * status, pageNumber and pageSize reach ApiParams.couponCenter in this order.
     */
    @Override
    public Observable<NbybHttpResponse<coupon_center>> fetchCouponCenter(Context context, String status, String pageNumber, String pageSize) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCouponCenter(ApiParams.couponCenter(status,pageNumber,pageSize))
                .compose(new HttpTransformer<coupon_center>());
    }

    /**
     * Six Strings go to ApiParams.couponUse in declared order, from pageNumber through cardMode.
     * realValue and useFlag are forwarded as text, with no checks or conversion here.
     */
    @Override
    public Observable<NbybHttpResponse<coupon_use>> fetchCouponUse(Context context, String pageNumber, String pageSize, String realValue, String useFlag, String bizId, String cardMode) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCouponUse(ApiParams.couponUse(pageNumber,pageSize,realValue,useFlag,bizId,cardMode))
                .compose(new HttpTransformer<coupon_use>());
    }
}
