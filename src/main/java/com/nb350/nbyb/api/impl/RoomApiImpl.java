/*
 * Reads a room's info by uid and updates one room field as a key and value pair. Both requests use
 * a service built against ServerUrls.getBaseUrl(), compose HttpTransformer and return
 * unsubscribed, and the class holds no state.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.RoomContract2;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.UpdateRoomBean;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class RoomApiImpl implements RoomContract2.RoomModel {
    /**
     * uid is the only input and goes to ApiParams.roomInfo unchanged, null included.
     */
    @Override
    public Observable<NbybHttpResponse<room_roomInfo>> requestRoomInfo(Context context, String uid) {

        // Nothing is cached here; each call builds its own Observable, read as room_roomInfo.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getRoomInfo(ApiParams.roomInfo(uid))
                .compose(new HttpTransformer<>());
    }

    /**
     * key and value go to ApiParams.updateRoom in that order.
     */
    @Override
    public Observable<NbybHttpResponse<UpdateRoomBean>> requestUpdateRoom(Context context, String key, String value) {

        // Only one key and value go per call, so updating two fields takes two calls. The reply is
        // read as UpdateRoomBean.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getUpdateRoom(ApiParams.updateRoom(key,value))
                .compose(new HttpTransformer<>());
    }
}
