package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.HistoryContract;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.history_clearHistory;
import com.nb350.nbyb.bean.user.history_historyList_course;
import com.nb350.nbyb.bean.user.history_historyList_live;
import com.nb350.nbyb.bean.user.history_historyList_newVideo;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

/**
 * The history lists share ApiParams.historyList. They differ only in the fixed value passed third
 * and in the endpoint and response bean used.
 */
public class HistoryApiImpl implements HistoryContract.HistoryModel {
    /**
     * Live history passes "1" as the third value.
     */
    @Override
    public Observable<NbybHttpResponse<history_historyList_live>> requestLiveHistory(Context context, String pageSize, String pageNum) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getLiveHistory(ApiParams.historyList(pageSize, pageNum,"1"))
                .compose(new HttpTransformer<>());
    }

    /**
     * New-video history passes "8" as the third value.
     */
    @Override
    public Observable<NbybHttpResponse<history_historyList_newVideo>> requestNewVideoHistory(Context context, String pageSize, String pageNum) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getNewVideoHistory(ApiParams.historyList(pageSize, pageNum,"8"))
                .compose(new HttpTransformer<>());
    }

    /**
     * type is passed through unchanged, so the caller's value decides which history is cleared.
     */
    @Override
    public Observable<NbybHttpResponse<history_clearHistory>> requestClearHistory(Context context, String type) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getClearHistory(ApiParams.clearHistory(type))
                .compose(new HttpTransformer<>());
    }

    /**
     * Course history passes "7". Keep these three values matched to their endpoints when adding
     * another list.
     */
    @Override
    public Observable<NbybHttpResponse<history_historyList_course>> requestCourseHistory(Context context, String pageSize, String pageNum) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCourseHistory(ApiParams.historyList(pageSize, pageNum,"7"))
                .compose(new HttpTransformer<>());
    }

    /**
     * Six caller values fill the first six positions of ApiParams.pstBizPageList, and the last
     * four are always null.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String startPn, String sortBy, String uId, String pstBizBigType, String pstBizSubjectId, String pstBizId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPageList(ApiParams.pstBizPageList(startPn,sortBy, uId, pstBizBigType, pstBizSubjectId,pstBizId,null,null,null,null))
                .compose(new HttpTransformer<>());
    }

}
