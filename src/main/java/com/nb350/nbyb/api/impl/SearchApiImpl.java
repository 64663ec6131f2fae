/*
 * Issues the search screen's requests: a keyword search, a paged pstBizPageList query and the
 * hot-search list. Each method builds a new NbybApiService on ServerUrls.getBaseUrl() through
 * RetrofitManager and composes the reply with an HttpTransformer. No state is kept between calls.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.SearchContract;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

/**
 * No fields; each call returns a new Observable and no result is cached here.
 */
public class SearchApiImpl implements SearchContract.SearchApi {

    // 搜索
    @Override
    public Observable<NbybHttpResponse<SearchBean>> getSearchResult(Context context, String pageNumber, String pageSize, String type, String key) {
        // The values are forwarded as pageNumber, pageSize, type, key, matching the signature. Key is sent
        // as the caller passes it.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postSearch(ApiParams.search(pageNumber,pageSize,type,key))
                .compose(new HttpTransformer<>());
    }

    /**
     * Unlike the other pstBizPageList callers, this fills the first eight slots from its own eight
     * arguments in signature order, leaving only the last two null. For example, passing null for
     * pstMode, tid and periodType reproduces HomeCourseApiImpl.getCoursePage's request.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> getPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber,pstCode,pageSize,pstMode,orderField,typeCode,tid,periodType,null,null))
                .compose(new HttpTransformer<>());
    }

    // 搜索推荐
    @Override
    public Observable<NbybHttpResponse<search_hotList>> getHotSearch(Context context,String pageNumber,String pageSize) {
        // pageNumber and pageSize go straight through to searchHotList without checks.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getSearchHotList(ApiParams.searchHotList(pageNumber,pageSize))
                .compose(new HttpTransformer<>());
    }

}
