/*
 * Implements the attention model's four server calls. Each one builds a new NbybApiService through
 * RetrofitManager, using the base URL that ServerUrls.getBaseUrl() returns at that moment. It
 * fills the request parameters through one ApiParams method, calls a single endpoint and composes
 * HttpTransformer onto the result. The class has no fields, so calls share no state here and can
 * be made in any order. Each returns an Observable of the wrapped response for the caller to
 * subscribe to.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.label_tab;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.contract.AttentionContract;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class AttentionRemote implements AttentionContract.AttentionModel {

    /**
     * The teacherUid and operator strings go to ApiParams.attentionOperator unchanged and in that
     * order; this class does not check the operator value.
     */
    @Override
    public Observable<NbybHttpResponse<attention_attentionOperator>> requestAttentionOperate(Context context, String teacherUid, String operator) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getAttentionOperator(ApiParams.attentionOperator(teacherUid, operator))
                .compose(new HttpTransformer<>());
    }

    /**
     * Paging values are strings, not numbers: a caller asking for the first page of twenty passes
     * "1" and "20", and those exact strings reach ApiParams.attentionList.
     */
    @Override
    public Observable<NbybHttpResponse<attention_attentionList>> requestAttentionList(Context context, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getAttentionUserList(ApiParams.attentionList(pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * All nine arguments are forwarded in their given order, with pageSize third after pstCode
     * rather than next to pageNumber, and null is added as the tenth pstBizPageList argument.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType, String labelCode) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType, labelCode, null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<label_tab>> requestLabelTabs(Context context, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getLabelTab(ApiParams.labelTab(pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }
}
