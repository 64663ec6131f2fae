/*
 * Carries the purchase flow's server calls: checking and creating a recharge order,
 * eduBeforeSubscribe, course subscription, and reads of coin info, the user's currency, a coin
 * price map, course info and course materials. Each method gets a service builder from
 * RetrofitManager for the Context, targets ServerUrls.getBaseUrl() and creates NbybApiService. It
 * fills the parameters from an ApiParams factory and composes the reply with a new
 * HttpTransformer. checkRecharge and createRecharge take the same eight values in the same order,
 * so one set of arguments serves both. The class itself enforces no order and keeps no state.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.PurchaseContract;
import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_cpSub;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

import java.util.Map;

/**
 * Has no fields; every method builds its own service and returns a fresh Observable.
 */
public class UserApiImpl2 implements PurchaseContract.PurchaseApi {

    // 校验充值
    @Override
    public Observable<NbybHttpResponse<recharge_check>> checkRecharge(Context context, String buyType, String planId, String price, String mobile, String invoiceFlag, String invoiceName, String invoiceNumber, String invoiceTelephone) {
        // The eight values go to rechargeCheck in signature order with no checks. price stays a
        // String, for example "30", and is not parsed here.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postRechargeCheck(ApiParams.rechargeCheck(buyType,planId,price,mobile,invoiceFlag,invoiceName,invoiceNumber,invoiceTelephone))
                .compose(new HttpTransformer<>());
    }

    /**
     * key, menuId and type go to ApiParams.eduBeforeSubscribe, and the call goes out through
     * postRemark; the reply is read only as a String.
     */
    @Override
    public Observable<NbybHttpResponse<String>> getOrderStatus(Context context, String key, String menuId, String type) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postRemark(ApiParams.eduBeforeSubscribe(key,menuId,type))
                .compose(new HttpTransformer<>());
    }
    // 创建订单
    @Override
    public Observable<NbybHttpResponse<RechargeBean>> createRecharge(Context context, String buyType, String planId, String price, String mobile, String invoiceFlag, String invoiceName, String invoiceNumber, String invoiceTelephone) {
        // Same eight arguments and order as checkRecharge, passed to ApiParams.recharge; the reply
        // is a RechargeBean.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postRecharge(ApiParams.recharge(buyType,planId,price,mobile,invoiceFlag,invoiceName,invoiceNumber,invoiceTelephone))
                .compose(new HttpTransformer<>());
    }

    // 通用币信息
    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context) {
        // No arguments besides the Context; ApiParams.coinInfo() supplies every parameter.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>());
    }

    // 课程信息
    @Override
    public Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String cid) {
        // Same eduCourseInfo request as the other course APIs in this package.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseInfo(ApiParams.eduCourseInfo(cid))
                .compose(new HttpTransformer<>());
    }

    // 用户通用币
    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> getUserCurrency(Context context) {
        // No arguments; parameters come from ApiParams.currentUser() and the reply is a
        // UserCurrBean.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }

    // 币的价格表
    @Override
    public Observable<NbybHttpResponse<Map<String, Integer>>> getCoinPrices(Context context) {
        // Identical to CourseCommentApiImpl.getCoinPrices: parameters come from
        // eduMyCourseSimpleSubList(), and the reply is a String-to-Integer map.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDayCountMap(ApiParams.eduMyCourseSimpleSubList())
                .compose(new HttpTransformer<>());
    }

    // 课程资料
    @Override
    public Observable<NbybHttpResponse<edu_cDataInfo>> getCourseData(Context context, String cid) {
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseData(ApiParams.eduCourseDataInfo(cid))
                .compose(new HttpTransformer<>());
    }

    /**
     * The reply is read as edu_cpSub.
     */
    @Override
    public Observable<NbybHttpResponse<edu_cpSub>> getCourseSub(Context context, String uid, String ucpid, String subType, String cid) {
        // The four values are forwarded in signature order: uid, ucpid, subType, cid.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCourseSub(ApiParams.eduCourseSub(uid,ucpid,subType,cid))
                .compose(new HttpTransformer<>());
    }


}
