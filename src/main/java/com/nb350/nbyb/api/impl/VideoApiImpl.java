/*
 * Requests for videos, albums, comments, type lists and rooms for the video-detail model. Every
 * method follows one chain: it asks the RetrofitManager instance for the context for a new service
 * builder on ServerUrls.getBaseUrl(), creates NbybApiService, calls one endpoint with parameters
 * from a matching ApiParams helper, and composes HttpTransformer onto the Observable. All
 * identifiers and paging values are Strings passed on as given, so nothing here parses or
 * range-checks them. The class keeps no fields, so the methods can be called in any order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.VideoDetailContract;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.bean.video.nmvideo_albumData;
import com.nb350.nbyb.bean.video.nmvideo_albumInfo;
import com.nb350.nbyb.bean.video.nmvideo_albumUser;
import com.nb350.nbyb.bean.video.nmvideo_cmList;
import com.nb350.nbyb.bean.video.nmvideo_operator;
import com.nb350.nbyb.bean.video.nmvideo_videoData;
import com.nb350.nbyb.bean.video.nmvideo_videoInfo;
import com.nb350.nbyb.bean.video.nmvideo_videoType;
import com.nb350.nbyb.bean.video.nmvideo_videoUser;
import com.nb350.nbyb.bean.video.nmvideo_vtRemPage;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.util.List;
import rx.Observable;

/**
 * 视频接口实现；
 */
public class VideoApiImpl implements VideoDetailContract.VideoDetailModel {
    /**
     * vid is the only input, sent through ApiParams.videoInfo, and the body is parsed as
     * nmvideo_videoInfo.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_videoInfo>> fetchVideoInfo(Context context, String vid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoInfo(ApiParams.videoInfo(vid))
                .compose(new HttpTransformer<>());
    }

    /**
     * fetchAlbumData and fetchAlbumInfo both take only aid. They differ in the endpoint and
     * the ApiParams helper.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_albumData>> fetchAlbumData(Context context, String aid) {
        // The body is parsed as nmvideo_albumData through getAlbumData.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAlbumData(ApiParams.videoAlbumData(aid))
                .compose(new HttpTransformer<>());
    }

    /**
     * pageNumber and pageSize are strings passed unparsed, and listSize is the third argument of
     * videoTopicRemPage.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_vtRemPage>> fetchVtRemPage(Context context, String pageNumber, String pageSize, String listSize) {
        // No default is put in place here when listSize, pageNumber or pageSize is null or empty;
        // each goes to the helper exactly as received.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getRemPage(ApiParams.videoTopicRemPage(pageNumber, pageSize, listSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * typeCode, tid and periodType fill the sixth to eighth slots of pstBizPageList, and the last
     * two slots are always null.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> fetchPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid, String periodType) {
        // This differs from LiveRoomApiImpl.fetchPageList only in the eighth slot, which carries
        // periodType here and null there. The first seven arguments line up position for position,
        // with pstCode between pageNumber and pageSize.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType, null, null))
                .compose(new HttpTransformer<>());
    }

    /**
     * Same request as LiveRoomApiImpl.fetchRoomInfo: uid goes to ApiParams.roomInfo, and the body
     * is read as room_roomInfo.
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
     * Returns a list. pageSize is passed through ApiParams.videoType unchecked.
     */
    @Override
    public Observable<NbybHttpResponse<List<nmvideo_videoType>>> fetchVideoTypes(Context context, String pageSize) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoTypes(ApiParams.videoType(pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * The vid argument is handed to ApiParams.videoUrl as given; it is not encoded or validated
     * here.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchShareText(Context context, String vid) {
        // The body is read as a plain String through getShareText.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getShareText(ApiParams.videoUrl(vid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Uses the same six filter values as fetchPageList, in the same order, but sends no pageNumber
     * or periodType. It returns a List of pstbiz_list instead of one pstbiz_pagelist page, and
     * ApiParams.pstBizList takes no trailing null slots.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> fetchBizList(Context context, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(pstCode, pageSize, pstMode, orderField, typeCode, tid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Same request as UserProfileApiImpl.fetchDictList: code goes to ApiParams.dictChild, and the
     * result is a list of dict_child.
     */
    @Override
    public Observable<NbybHttpResponse<List<dict_child>>> fetchDictChildren(Context context, String code) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDictChildList(ApiParams.dictChild(code))
                .compose(new HttpTransformer<>());
    }

    /**
     * vid goes to ApiParams.videoUser, and the body is read as nmvideo_videoUser.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_videoUser>> fetchVideoUser(Context context, String vid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoUser(ApiParams.videoUser(vid))
                .compose(new HttpTransformer<>());
    }

    /**
     * aid goes to ApiParams.videoAlbumUser, and the body is read as nmvideo_albumUser.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_albumUser>> fetchAlbumUser(Context context, String aid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAlbumUser(ApiParams.videoAlbumUser(aid))
                .compose(new HttpTransformer<>());
    }

    /**
     * One page of a video's comments (with their replies).
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_cmList>> fetchCmList(Context context, String vid, String pageNumber, String pageSize) {
        // ApiParams.videoCmList receives vid, pageNumber, pageSize in that order, matching this
        // method, and the page comes back as nmvideo_cmList.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCmList(ApiParams.videoCmList(vid, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<nmvideo_albumInfo>> fetchAlbumInfo(Context context, String aid) {
        // The body is parsed as nmvideo_albumInfo through getAlbumInfo.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAlbumInfo(ApiParams.videoAlbumInfo(aid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Takes the same vid as fetchVideoInfo and fetchVideoUser; only the endpoint and helper
     * differ.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_videoData>> fetchVideoData(Context context, String vid) {
        // The body is parsed as nmvideo_videoData through getVideoData.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoData(ApiParams.videoData(vid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Six String arguments in a fixed order.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_operator>> fetchOperator(Context context, String vid, String score, String touid, String comment, String aid, String operator) {
        // The values reach ApiParams.videoOperator in this method's order (vid, score, touid,
        // comment, aid, operator) and are posted through postVideoOperator. Because all of them
        // are Strings, swapping touid and aid, for example, still compiles and sends each id in
        // the other's place.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postVideoOperator(ApiParams.videoOperator(vid, score, touid, comment, aid, operator))
                .compose(new HttpTransformer<>());
    }

}
