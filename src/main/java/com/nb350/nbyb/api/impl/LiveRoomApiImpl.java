/*
 * Three requests: room info by uid, a page of pstBiz items and coin info. Each one asks
 * RetrofitManager for a new service builder on ServerUrls.getBaseUrl(), calls one NbybApiService
 * endpoint with parameters from ApiParams, and composes HttpTransformer. The class holds no state.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.RoomContract;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;
import rx.Observable;

/**
 * 直播间的接口实现类；
 */
public class LiveRoomApiImpl implements RoomContract.RoomModel {

    /**
     * Same request as VideoApiImpl.fetchRoomInfo; uid is not checked here.
     */
    @Override
    public Observable<NbybHttpResponse<room_roomInfo>> fetchRoomInfo(Context context, String uid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getRoomInfo(ApiParams.roomInfo(uid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Arguments to pstBizPageList are positional. The last three slots
     * are always null here.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> fetchPageList(Context context, String pageNumber, String pstCode, String pageSize,
                                                                  String pstMode, String orderField, String typeCode, String tid) {
        // pstCode sits between pageNumber and pageSize, so a swapped pair of these strings still
        // compiles. The eighth slot, which VideoApiImpl.fetchPageList fills with periodType, gets
        // null here, so this version sends no period value.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber, pstCode, pageSize, pstMode, orderField,
                        typeCode, tid, null, null, null))
                .compose(new HttpTransformer<>());
    }

    /**
     * Same request as UserCoinApiImpl.fetchCoinInfo: ApiParams.coinInfo() goes to postCoinInfo,
     * and the body is read as UserCoinInfoBean.
     */
    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> fetchCoinInfo(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>());
    }

}
