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
     * Every method here builds the service on each call and reads the base URL from ServerUrls at
     * that moment; nothing is cached in this class.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_videoInfo>> fetchVideoInfo(Context context, String videoId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoInfo(ApiParams.videoInfo(videoId))
                .compose(new HttpTransformer<>());
    }

    /**
     * fetchAlbumData and fetchAlbumInfo both take only albumId. They differ in the endpoint and
     * the ApiParams helper.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_albumData>> fetchAlbumData(Context context, String albumId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAlbumData(ApiParams.videoAlbumData(albumId))
                .compose(new HttpTransformer<>());
    }

    /**
     * curr and limit are strings passed unparsed, and albumId is the third argument of
     * videoTopicRemPage.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_vtRemPage>> fetchVtRemPage(Context context, String curr, String limit, String albumId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getRemPage(ApiParams.videoTopicRemPage(curr, limit, albumId))
                .compose(new HttpTransformer<>());
    }

    /**
     * id, picPattern and producer fill the sixth to eighth slots of pstBizPageList, and the last
     * two slots are always null. LiveRoomApiImpl.fetchPageList uses the sixth and seventh slots
     * for name and productType.
     */
    @Override
    public Observable<NbybHttpResponse<pstbiz_pagelist>> fetchPageList(Context context, String curr, String limit, String channel, String clsfy, String domain, String id, String picPattern, String producer) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList(curr, limit, channel, clsfy, domain, id, picPattern, producer, null, null))
                .compose(new HttpTransformer<>());
    }

    /**
     * Same request as LiveRoomApiImpl.fetchRoomInfo.
     */
    @Override
    public Observable<NbybHttpResponse<room_roomInfo>> fetchRoomInfo(Context context, String roomId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getRoomInfo(ApiParams.roomInfo(roomId))
                .compose(new HttpTransformer<>());
    }

    /**
     * Returns a list. parentId is passed through ApiParams.videoType unchecked.
     */
    @Override
    public Observable<NbybHttpResponse<List<nmvideo_videoType>>> fetchVideoTypes(Context context, String parentId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoTypes(ApiParams.videoType(parentId))
                .compose(new HttpTransformer<>());
    }

    /**
     * The url argument is handed to ApiParams.videoUrl as given; it is not encoded or validated
     * here.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchShareText(Context context, String url) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getShareText(ApiParams.videoUrl(url))
                .compose(new HttpTransformer<>());
    }

    /**
     * Six filter strings go to pstBizList in this fixed order. All are Strings, so a swapped pair
     * still compiles.
     */
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> fetchBizList(Context context, String ageBucket, String category, String classify, String domain, String productType, String themeTag) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(ageBucket, category, classify, domain, productType, themeTag))
                .compose(new HttpTransformer<>());
    }

    /**
     * Same request as UserProfileApiImpl.fetchDictList.
     */
    @Override
    public Observable<NbybHttpResponse<List<dict_child>>> fetchDictChildren(Context context, String id) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDictChildList(ApiParams.dictChild(id))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<nmvideo_videoUser>> fetchVideoUser(Context context, String videoId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoUser(ApiParams.videoUser(videoId))
                .compose(new HttpTransformer<>());
    }

    /**
     * ApiParams.videoAlbumUser receives the video id, not an album id.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_albumUser>> fetchAlbumUser(Context context, String videoId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAlbumUser(ApiParams.videoAlbumUser(videoId))
                .compose(new HttpTransformer<>());
    }

    /**
     * One page of a video's comments (with their replies).
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_cmList>> fetchCmList(Context context, String ceId, String start, String ccId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCmList(ApiParams.videoCmList(ceId, start, ccId))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<nmvideo_albumInfo>> fetchAlbumInfo(Context context, String albumId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAlbumInfo(ApiParams.videoAlbumInfo(albumId))
                .compose(new HttpTransformer<>());
    }

    /**
     * Takes the same videoId as fetchVideoInfo and fetchVideoUser; only the endpoint and helper
     * differ.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_videoData>> fetchVideoData(Context context, String videoId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoData(ApiParams.videoData(videoId))
                .compose(new HttpTransformer<>());
    }

    /**
     * Six String arguments in a fixed order. appVersion and channel come from the caller rather
     * than being read here.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_operator>> fetchOperator(Context context, String albumName, String appVersion, String channel, String code, String id, String name) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postVideoOperator(ApiParams.videoOperator(albumName, appVersion, channel, code, id, name))
                .compose(new HttpTransformer<>());
    }

}
