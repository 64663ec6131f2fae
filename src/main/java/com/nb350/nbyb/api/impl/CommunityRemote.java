/*
 * Wraps seven community-screen server calls that use the same pattern. Each builds a fresh
 * NbybApiService with ServerUrls.getBaseUrl() as its base URL, maps its arguments through one
 * ApiParams method and invokes one endpoint. It then composes HttpTransformer onto the returned
 * Observable. Nothing is cached or kept between calls, so every method stands alone and the order
 * of calls does not matter to this class.
 */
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

public class CommunityRemote implements CommunityContract.CommunityModel {

    /**
     * The page number, page size and tUid pass untouched to ApiParams.centerDynList; this method
     * does no range or null checks of its own.
     */
    @Override
    public Observable<NbybHttpResponse<cbo_centerDynList>> requestCenterDynList(Context context, String pageNumber, String pageSize, String tUid) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getCenterDynList(ApiParams.centerDynList(pageNumber,pageSize, tUid))
                .compose(new HttpTransformer<>());
    }

    /**
     * The response data is typed as a plain String rather than a bean. The parameters come from
     * ApiParams.roomAttentionFlag, with tid as the only input, and are sent through getFlagText.
     */
    @Override
    public Observable<NbybHttpResponse<String>> requestCenterText(Context context, String tid) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getFlagText(ApiParams.roomAttentionFlag(tid))
                .compose(new HttpTransformer<>());
    }

    /**
     * The paging pair comes before tid here, so the argument order differs from
     * requestCenterDynList, where the id comes last after page size.
     */
    @Override
    public Observable<NbybHttpResponse<cmty_toTList>> requestToTList(Context context, String pageNumber, String pageSize, String tid) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getToTList(ApiParams.cmtyToTopicList(pageNumber, pageSize, tid))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<cbo_mediaCenter>> requestMediaCenter(Context context, String tUid) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMediaCenter(ApiParams.mediaCenter(tUid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Makes the same pstBizPageList call as AttentionRemote.requestPageList, but puts null in the
     * slot that class fills with labelCode and null in the tenth slot too. Callers here therefore
     * cannot send a label code.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType, null,null))
                .compose(new HttpTransformer<>());
    }

    /**
     * Unlike the other list calls in this class, no page number or size is sent, only tid, and the
     * data comes back as a bare List of edu_mediaCList.
     */
    @Override
    public Observable<NbybHttpResponse<List<edu_mediaCList>>> requestMediaCList(Context context, String tid) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMediaCourseList(ApiParams.eduMediaCourseList(tid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Builds exactly the request that AttentionRemote.requestAttentionOperate builds: the same
     * getAttentionOperator endpoint and the same ApiParams.attentionOperator arguments. Keep the
     * two in step if that request changes.
     */
    @Override
    public Observable<NbybHttpResponse<attention_attentionOperator>> requestAttentionOperation(Context context, String teacherUid, String operator) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getAttentionOperator(ApiParams.attentionOperator(teacherUid, operator))
                .compose(new HttpTransformer<>());
    }
}
