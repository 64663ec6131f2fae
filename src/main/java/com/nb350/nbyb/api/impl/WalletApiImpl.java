/*
 * Issues the wallet, coupon, course and sign-in requests behind SignContract.SignModel. Each
 * method builds its parameters with an ApiParams factory, calls one NbybApiService method on a
 * service obtained from RetrofitManager at ServerUrls.getBaseUrl(), and returns the Observable
 * composed with a new HttpTransformer. There are no fields, so the calls share nothing and can run
 * in any order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.SignContract;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserGetSignBean;
import com.nb350.nbyb.bean.user.UserSignBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class WalletApiImpl implements SignContract.SignModel {
    /**
     * This is the same call as LiveApiImpl2.getCoinInfo: postCoinInfo with ApiParams.coinInfo(),
     * yielding UserCoinInfoBean.
     */
    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>());
    }

    /**
     * Calls getCurrentUser with ApiParams.currentUser() and yields a UserCurrBean. No argument
     * besides the Context is needed.
     */
    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> getCurrency(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }

    /**
     * getSignInfo and signIn call different service methods. This one uses getGetSign with
     * ApiParams.userGetSign() and yields UserGetSignBean, while signIn uses getSign with
     * ApiParams.userSign() and yields UserSignBean, so the two are easy to swap by mistake.
     */
    @Override
    public Observable<NbybHttpResponse<UserGetSignBean>> getSignInfo(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGetSign(ApiParams.userGetSign())
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<coupon_center>> getCoupons(Context context, String status, String pageNumber, String pageSize) {
        // The order here is status, pageNumber, pageSize.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCouponCenter(ApiParams.couponCenter(status, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<edu_cList>> getEduCourses(Context context, String tpcode, String pageNumber, String mcode, String pageSize) {
           // The parameters are interleaved as tpcode, pageNumber, mcode, pageSize. The fifth
           // argument of ApiParams.eduCourseList is always null from here, so callers cannot set
           // it.
           return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseList(ApiParams.eduCourseList(tpcode, pageNumber, mcode, pageSize,null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<UserSignBean>> signIn(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getSign(ApiParams.userSign())
                .compose(new HttpTransformer<>());
    }
}
