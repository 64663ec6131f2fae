/*
 * Backs the user-centre model with four calls: a media grant read, an update of a teacher intro, a
 * paged teacher course list and a room info lookup. Each call builds NbybApiService anew at
 * ServerUrls.getBaseUrl(), converts its arguments with ApiParams and composes HttpTransformer. No
 * state is held between calls.
 */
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

import rx.Observable;

public class ProfileRemote implements UserCenterContract.UserCenterModel{


    /**
     * Takes no input besides the context; every parameter comes from ApiParams.cmtyMediaGrant.
     */
    @Override
    public Observable<NbybHttpResponse<cmty_mediaGrant>> requestMediaGrant(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMediaGrant(ApiParams.cmtyMediaGrant())
                .compose(new HttpTransformer<>());
    }

    /**
     * The only write in this class: uid and intro are handed to ApiParams.updateTeacherInfo and
     * sent through postUpdateTInfo.
     */
    @Override
    public Observable<NbybHttpResponse<center_updateTInfo>> requestUpdateCenterInfo(Context context, String uid, String intro) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postUpdateTInfo(ApiParams.updateTeacherInfo(uid, intro))
                .compose(new HttpTransformer<>());
    }

    /**
     * Paging strings pass straight through; for example, "2" and "10" reach
     * ApiParams.eduTeacherCourseList as those exact strings.
     */
    @Override
    public Observable<NbybHttpResponse<edu_tCourseList>> requestTCourseList(Context context, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getTeacherCourseList(ApiParams.eduTeacherCourseList(pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * The uid is the lone input to ApiParams.roomInfo.
     */
    @Override
    public Observable<NbybHttpResponse<room_roomInfo>> requestRoomInfo(Context context, String uid) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getRoomInfo(ApiParams.roomInfo(uid))
                .compose(new HttpTransformer<>());
    }
}
