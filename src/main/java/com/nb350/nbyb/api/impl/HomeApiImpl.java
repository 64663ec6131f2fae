package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.HomeContract;
import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

import java.util.List;

/**
 * 首页相关请求
 */
public class HomeApiImpl implements HomeContract.HomeModel {


    @Override
    public Observable<NbybHttpResponse<mediatype_mediaTypeList>> getMediaTypeList(Context context, String pageSize, String pageIndex, String mediaTypeId, String index, String oss) {
        // Paging values arrive as strings with pageSize before pageIndex. index is a separate
        // value from pageIndex, and both are passed on.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMediaTypeList(ApiParams.mediaTypeList(pageSize, pageIndex, mediaTypeId, index, oss))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> getPageList(Context context, String userid, String includeFuture, String pageSize, String pageIndex, String queryKey, String publishType, String tagKey, String tagName) {
        // The last two ApiParams.pstBizPageList arguments are always null here, so callers of
        // getPageList cannot set them.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(userid,includeFuture,pageSize,pageIndex,
                        queryKey,publishType,tagKey,tagName,null,null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> getPstList(Context context, String litpicPos, String orderByCr, String tag, String take, String bizType, String oss) {
        // take and the other filters are passed as text with no check or default here.
        return  RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(litpicPos,orderByCr,tag,take,bizType,oss))
                .compose(new HttpTransformer<>());
    }
}
