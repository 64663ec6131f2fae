/*
 * Requests paged history of three kinds, clears history, and requests a paged content list. The
 * three history methods share ApiParams.historyList and differ only in the fixed third value and
 * in the endpoint and bean used for the reply. Every call builds its service against
 * ServerUrls.getBaseUrl(), composes HttpTransformer and returns without subscribing, and no state
 * is kept between calls.
 */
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

public class HistoryApiImpl implements HistoryContract.HistoryModel {
    @Override
    public Observable<NbybHttpResponse<history_historyList_live>> requestLiveHistory(Context context, String pageNumber, String pageSize) {
        // The third historyList value is fixed to "1" here, while requestNewVideoHistory and
        // requestCourseHistory use "8" and "7".
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getLiveHistory(ApiParams.historyList(pageNumber, pageSize,"1"))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<history_historyList_newVideo>> requestNewVideoHistory(Context context, String pageNumber, String pageSize) {
        // Same paging as requestLiveHistory, but with "8" and the getNewVideoHistory endpoint,
        // read as history_historyList_newVideo.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getNewVideoHistory(ApiParams.historyList(pageNumber, pageSize,"8"))
                .compose(new HttpTransformer<>());
    }

    /**
     * mediamode is passed through unchanged, so the caller's value decides which history is cleared.
     */
    @Override
    public Observable<NbybHttpResponse<history_clearHistory>> requestClearHistory(Context context, String mediamode) {
        // No page values are sent; ApiParams.clearHistory receives only mediamode.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getClearHistory(ApiParams.clearHistory(mediamode))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<history_historyList_course>> requestCourseHistory(Context context, String pageNumber, String pageSize) {
        // This one uses "7". The caller cannot choose this value, unlike mediamode in
        // requestClearHistory.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCourseHistory(ApiParams.historyList(pageNumber, pageSize,"7"))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        // The last four pstBizPageList positions are always null from this method, including the
        // tid, periodType and childCode slots that EduApiImpl can fill.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPageList(ApiParams.pstBizPageList(pageNumber,pstCode, pageSize, pstMode, orderField,typeCode,null,null,null,null))
                .compose(new HttpTransformer<>());
    }

}
