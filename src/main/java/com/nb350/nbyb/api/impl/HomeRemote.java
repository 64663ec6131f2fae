package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.CategoryContract;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

import rx.Observable;

/**
 * Home-screen model. Each request builds a fresh NbybApiService against ServerUrls.getBaseUrl(),
 * so a changed base URL applies to the next call.
 */
public class HomeRemote implements CategoryContract.CategoryModel {

    @Override
    public Observable<NbybHttpResponse<mediatype_mediaTypeList>> requestMediaTypes(Context context,String param, String sign, String timestamp, String version, String authCode) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMediaTypeList(ApiParams.mediaTypeList(param,sign, timestamp, version, authCode))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> requestPstbizList(Context context, String param, String sign1, String sign2, String sign3, String sign4) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(param,sign1, sign2, sign3, sign4,null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String param, String sign1, String sign2, String sign3, String pageNo, String sign4) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(param, sign1, sign2, sign3, pageNo, sign4, null, null, null, null))
                .compose(new HttpTransformer<>());
    }


}
