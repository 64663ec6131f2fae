/*
 * Builds the personal-center requests. Each method packs its string arguments through an ApiParams
 * factory, calls one NbybApiService method on a service created from RetrofitManager with
 * ServerUrls.getBaseUrl(), and returns the Observable after composing it with a new
 * HttpTransformer. No state is kept between calls, and nothing here subscribes, so the caller
 * decides when the request runs and where results are observed.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.CenterContract;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.bean.cmty.center_userInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

/**
 * 个人中心相关
 */
public class CenterApiImpl implements CenterContract.CenterModel {

    /**
     * 用户动态列表
     */
    @Override
    public Observable<NbybHttpResponse<cbo_centerDynList>> getCenterDynamics(Context context, String pageNumber, String pageSize, String tUid) {
        // tUid picks whose dynamics are listed. pageNumber and pageSize are forwarded as text with no
        // check here.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCenterDynList(ApiParams.centerDynList(pageNumber, pageSize, tUid))
                .compose(new HttpTransformer<>());
    }

    /**
     * uid, pageNumber and pageSize are forwarded unchanged.
     */
    @Override
    public Observable<NbybHttpResponse<center_cmtyList>> getCmtyList(Context context, String uid, String pageNumber, String pageSize) {
        // The paging order here is uid, pageNumber, pageSize. Because all three are strings, a
        // call site that swaps them still compiles.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCenterCmtyList(ApiParams.centerCmtyList(uid, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * This takes a uid and returns center_userInfo. UserApiImpl3.getUserInfo, by contrast,
     * takes no user id and returns UserInfoBean.
     */
    @Override
    public Observable<NbybHttpResponse<center_userInfo>> getUserInfo(Context context, String uid) {
        // The Context is used only to obtain the RetrofitManager instance. The uid alone goes into
        // ApiParams.centerUserInfo.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCenterUserInfo(ApiParams.centerUserInfo(uid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Requests getCenterAttenList with ApiParams.centerAttentionList(uid, pageNumber, pageSize)
     * and yields a center_attenList payload. The factory name and the service method name differ,
     * so search for both when tracing this call.
     */
    @Override
    public Observable<NbybHttpResponse<center_attenList>> getAttention(Context context, String uid, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCenterAttenList(ApiParams.centerAttentionList(uid, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }


}
