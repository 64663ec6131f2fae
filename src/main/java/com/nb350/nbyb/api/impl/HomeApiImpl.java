/*
 * Issues the home-page requests. Each method forwards its string arguments to an ApiParams
 * factory, calls the matching NbybApiService method on a service built from RetrofitManager at
 * ServerUrls.getBaseUrl(), and passes the result through HttpTransformer before returning it. The
 * class holds no fields, so its calls are independent and can be made in any order.
 */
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


    /**
     * Yields one mediatype_mediaTypeList. The five strings reach ApiParams.mediaTypeList in the
     * same order as this signature.
     */
    @Override
    public Observable<NbybHttpResponse<mediatype_mediaTypeList>> getMediaTypeList(Context context, String pageNumber, String depth, String parentCode, String mediamode, String pageSize) {
        // Paging values arrive as strings with pageNumber before pageSize.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMediaTypeList(ApiParams.mediaTypeList(pageNumber, depth, parentCode, mediamode, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * Unlike getPstList, this takes a pageNumber and yields one pstbiz_pagelist instead of a List
     * of pstbiz_list.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> getPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType) {
        // pstBizPageList takes two more arguments than this method receives, and they are always
        // null from here. A caller of getPageList therefore has no way to set them.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber,pstCode,pageSize,pstMode,
                        orderField,typeCode,tid,periodType,null,null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> getPstList(Context context, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid) {
        // orderField and the other filters are passed as text with no check or default here.
        return  RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(pstCode,pageSize,pstMode,orderField,typeCode,tid))
                .compose(new HttpTransformer<>());
    }
}
