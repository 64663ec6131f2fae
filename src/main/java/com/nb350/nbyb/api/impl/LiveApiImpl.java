/*
 * Backs LiveRoomContract.LiveRoomModel with five requests: two keyed by tid, two by uid, and one
 * that takes teacherUid and operator. Each method gets an NbybApiService from RetrofitManager with
 * ServerUrls.getBaseUrl(), passes parameters from one ApiParams builder to one endpoint, and
 * composes HttpTransformer for the reply type. Nothing here converts a tid into a uid or the
 * reverse, so callers must supply whichever id each method takes. No fields are kept, so the calls
 * can run in any order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.contract.LiveRoomContract;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

public class LiveApiImpl implements LiveRoomContract.LiveRoomModel {
    /**
     * Sends ApiParams.roomAttentionFlag(tid) through getFlagText; the reply is typed as a plain
     * String.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchText(Context context, String tid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getFlagText(ApiParams.roomAttentionFlag(tid))
                .compose(new HttpTransformer<String>());
    }

    /**
     * tid goes unchanged to ApiParams.callBizInfo, and the reply is one CallbizInfoBean.
     */
    @Override
    public Observable<NbybHttpResponse<CallbizInfoBean>> fetchCallbizInfo(Context context, String tid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCallbizInfo(ApiParams.callBizInfo(tid))
                .compose(new HttpTransformer<CallbizInfoBean>());
    }


    /**
     * teacherUid and operator are both Strings and reach ApiParams.attentionOperator by position, so
     * swapping them still compiles.
     */
    @Override
    public Observable<NbybHttpResponse<attention_attentionOperator>> fetchAttentionOperator(Context context, String teacherUid, String operator) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAttentionOperator(ApiParams.attentionOperator(teacherUid,operator))
                .compose(new HttpTransformer<attention_attentionOperator>());
    }

    /**
     * Fetches the IM server entry for room uid via ApiParams.roomInstImServer and getImServer.
     */
    @Override
    public Observable<NbybHttpResponse<ImServerBean>> fetchImServer(Context context, String uid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getImServer(ApiParams.roomInstImServer(uid))
                .compose(new HttpTransformer<ImServerBean>());
    }

    /**
     * Uses the same uid as fetchImServer but a different builder, ApiParams.roomInfo, and a
     * different endpoint, getRoomInfo. The two requests are independent, and neither waits for the
     * other.
     */
    @Override
    public Observable<NbybHttpResponse<room_roomInfo>> fetchRoomInfo(Context context, String uid) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getRoomInfo(ApiParams.roomInfo(uid))
                .compose(new HttpTransformer<room_roomInfo>());
    }
}
