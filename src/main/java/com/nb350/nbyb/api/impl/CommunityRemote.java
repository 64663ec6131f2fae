package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_mediaCenter;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.contract.CommunityContract;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.util.List;

import rx.Observable;

/**
 * Community model. requestPageList uses the same getPstbizPage endpoint as HomeRemote and
 * AttentionRemote and differs only in which trailing slots are null.
 */
public class CommunityRemote implements CommunityContract.CommunityModel {

    @Override
    public Observable<NbybHttpResponse<cbo_centerDynList>> requestCenterDynList(Context context, String param, String sign1, String pageIndex) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getCenterDynList(ApiParams.centerDynList(param,sign1, pageIndex))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<String>> requestCenterText(Context context, String param) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getFlagText(ApiParams.roomAttentionFlag(param))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<cmty_toTList>> requestToTList(Context context, String param, String sign1, String sign2) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getToTList(ApiParams.cmtyToTopicList(param, sign1, sign2))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<cbo_mediaCenter>> requestMediaCenter(Context context, String param) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMediaCenter(ApiParams.mediaCenter(param))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String param, String sign1, String sign2, String sign3, String pageNo, String sign4, String sign5, String sign6) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(param, sign1, sign2, sign3, pageNo, sign4, sign5, sign6, null,null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<edu_mediaCList>>> requestMediaCList(Context context, String sign4) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMediaCourseList(ApiParams.eduMediaCourseList(sign4))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<attention_attentionOperator>> requestAttentionOperation(Context context, String param, String sign3) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getAttentionOperator(ApiParams.attentionOperator(param, sign3))
                .compose(new HttpTransformer<>());
    }
}
