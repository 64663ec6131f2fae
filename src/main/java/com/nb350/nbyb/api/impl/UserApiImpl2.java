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

import m.h_2;

import java.util.Map;

/**
 * Each method sends exactly one request. There is no state between calls, so ordering between them
 * is up to the caller.
 */
public class UserApiImpl2 implements PurchaseContract.PurchaseApi {

    // 校验充值
    @Override
    public h_2<NbybHttpResponse<recharge_check>> checkRecharge(Context context, String buyType, String planId, String price, String mobile, String invoiceFlag, String invoiceName, String invoiceNumber, String invoiceTelephone) {
        // The eight values are forwarded by position and are all Strings. Swapping two still
        // compiles but sends them under the wrong names. Price and the invoice fields go out
        // exactly as given.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postRechargeCheck(ApiParams.rechargeCheck(buyType,planId,price,mobile,invoiceFlag,invoiceName,invoiceNumber,invoiceTelephone))
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<String>> getOrderStatus(Context context, String key, String menuId, String type) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postRemark(ApiParams.eduBeforeSubscribe(key,menuId,type))
                .S(new HttpTransformer<>());
    }
    // 创建订单
    @Override
    public h_2<NbybHttpResponse<RechargeBean>> createRecharge(Context context, String buyType, String planId, String price, String mobile, String invoiceFlag, String invoiceName, String invoiceNumber, String invoiceTelephone) {
        // This takes the same eight values in the same order as checkRecharge. Keep both lists in
        // step so a checked order matches the one created.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postRecharge(ApiParams.recharge(buyType,planId,price,mobile,invoiceFlag,invoiceName,invoiceNumber,invoiceTelephone))
                .S(new HttpTransformer<>());
    }

    // 通用币信息
    @Override
    public h_2<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context) {
        // Context is the only input, so every request parameter comes from ApiParams itself.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .S(new HttpTransformer<>());
    }

    // 课程信息
    @Override
    public h_2<NbybHttpResponse<edu_cinfo>> getCourseInfo(Context context, String menuId) {
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseInfo(ApiParams.eduCourseInfo(menuId))
                .S(new HttpTransformer<>());
    }

    // 用户通用币
    @Override
    public h_2<NbybHttpResponse<UserCurrBean>> getUserCurrency(Context context) {
        // Context is the only input here too. The reply is read as UserCurrBean.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCurrentUser(ApiParams.currentUser())
                .S(new HttpTransformer<>());
    }

    // 币的价格表
    @Override
    public h_2<NbybHttpResponse<Map<String, Integer>>> getCoinPrices(Context context) {
        // The reply body is typed as a map from String keys to Integer values.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDayCountMap(ApiParams.eduMyCourseSimpleSubList())
                .S(new HttpTransformer<>());
    }

    // 课程资料
    @Override
    public h_2<NbybHttpResponse<edu_cDataInfo>> getCourseData(Context context, String subId) {
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCourseData(ApiParams.eduCourseDataInfo(subId))
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<edu_cpSub>> getCourseSub(Context context, String type, String sid, String mobile, String subId) {
        // The four values are forwarded in signature order: type, sid, mobile, subId.
        return  RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCourseSub(ApiParams.courseSub(type,sid,mobile,subId))
                .S(new HttpTransformer<>());
    }


}
