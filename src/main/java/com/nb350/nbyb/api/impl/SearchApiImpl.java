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

public class SearchApiImpl implements SearchContract.SearchApi {

    // 搜索
    @Override
    public Observable<NbybHttpResponse<SearchBean>> getSearchResult(Context context, String topA, String topB, String key, String sort) {
        // The values are forwarded as topA, topB, key, sort, matching the signature. Sort is sent
        // as the caller passes it.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postSearch(ApiParams.search(topA,topB,key,sort))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> getPageList(Context context, String type, String partner, String title, String topA, String topB, String lessonFlag, String status, String curId) {
        // The eight values fill the first eight slots of pstBizPageList in signature order, and
        // the last two slots are always null.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(type,partner,title,topA,topB,lessonFlag,status,curId,null,null))
                .compose(new HttpTransformer<>());
    }

    // 搜索推荐
    @Override
    public Observable<NbybHttpResponse<search_hotList>> getHotSearch(Context context,String type,String top) {
        // Type and top go straight through to searchHotList without checks.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getSearchHotList(ApiParams.searchHotList(type,top))
                .compose(new HttpTransformer<>());
    }

}
