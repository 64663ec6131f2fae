/*
 * Requests a paged content list and posts a search by type and key, both against
 * ServerUrls.getBaseUrl() with HttpTransformer composed on the returned Observable. No state is
 * kept between calls.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.SearchContract2;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class SearchApiImpl2 implements SearchContract2.SearchModel {
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestSearchPages(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        // This is the same pstBizPageList call as HistoryApiImpl.requestPageList: six caller
        // values, then null for the last four positions, which EduApiImpl can fill with tid,
        // periodType and childCode.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPageList(ApiParams.pstBizPageList(pageNumber,pstCode,pageSize,pstMode, orderField,typeCode,null,null,null,null))
                .compose(new HttpTransformer<>());
    }

    /**
     * Posts a search with pageNumber, pageSize, type and key in that order, all passed as given.
     */
    @Override
    public Observable<NbybHttpResponse<SearchBean>> requestSearchInfo(Context context, String pageNumber, String pageSize, String type, String key) {
        // The reply is read as SearchBean through the postSearch endpoint, and an empty key is
        // sent as given.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postSearch(ApiParams.search(pageNumber,pageSize,type,key))
                .compose(new HttpTransformer<>());
    }
}
