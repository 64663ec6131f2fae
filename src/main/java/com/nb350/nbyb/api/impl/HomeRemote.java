/*
 * Serves the category model with three reads: media type lists, a non-paged business list and a
 * paged business list. Each call creates its own NbybApiService at ServerUrls.getBaseUrl(), builds
 * its parameters with ApiParams and composes HttpTransformer onto the result. Nothing is shared
 * between calls.
 */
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

public class HomeRemote implements CategoryContract.CategoryModel {

    /**
     * The five strings are forwarded as given, with pageNumber first and pageSize last, to
     * ApiParams.mediaTypeList.
     */
    @Override
    public Observable<NbybHttpResponse<mediatype_mediaTypeList>> requestMediaTypes(Context context,String pageNumber, String depth, String parentCode, String mediamode, String pageSize) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMediaTypeList(ApiParams.mediaTypeList(pageNumber,depth, parentCode, mediamode, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * The sixth pstBizList argument is always null here, and the data comes back as a List of
     * pstbiz_list instead of a paging bean.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> requestPstbizList(Context context, String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(pstCode,pageSize, pstMode, orderField, typeCode,null))
                .compose(new HttpTransformer<>());
    }

    /**
     * Only the first six pstBizPageList slots are filled. The tid, periodType and labelCode slots
     * and the tenth slot are all null, so this is the narrowest of the three requestPageList
     * variants in this package.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, null, null, null, null))
                .compose(new HttpTransformer<>());
    }


}
