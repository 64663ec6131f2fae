package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.center_updateTInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.bean.user.edu_tCourseList;
import com.nb350.nbyb.contract.UserCenterContract;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import m.h_2;

/**
 * User-center model. Every call resolves the base URL again through ServerUrls.getBaseUrl().
 */
public class ProfileRemote implements UserCenterContract.UserCenterModel{


    @Override
    public h_2<NbybHttpResponse<cmty_mediaGrant>> requestMediaGrant(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMediaGrant(ApiParams.cmtyMediaGrant())
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<center_updateTInfo>> requestUpdateCenterInfo(Context context, String param, String sign) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postUpdateTeacherInfo(ApiParams.updateTeacherInfo(param, sign))
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<edu_tCourseList>> requestTCourseList(Context context, String pageIndex, String roomInstId) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getTeacherCourseList(ApiParams.eduTeacherCourseList(pageIndex, roomInstId))
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<room_roomInfo>> requestRoomInfo(Context context, String param) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getRoomInfo(ApiParams.roomInfo(param))
                .S(new HttpTransformer<>());
    }
}
