/*
 * Declares the video-detail MVP contract for room info, album and video info and data,
 * recommendations, paged and biz listings, video types, share text, operations, dictionary
 * children, video and album user info, and comments. A VideoDetailPresenter implementation calls
 * VideoDetailModel fetches and passes each NbybHttpResponse to the VideoDetailView callback of the
 * matching payload type. onPageList and onBizList also take a type String that the presenter
 * supplies, because the response does not carry it.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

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
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

public interface VideoDetailContract{

    interface VideoDetailView extends BaseView {

        /** 频道房间信息 */
        void onRoomInfo(NbybHttpResponse<room_roomInfo> bean);

        /** 视频专辑相关信息 */
        void onAlbumInfo(NbybHttpResponse<nmvideo_albumInfo> bean);

        /** 视频信息 */
        void onVideoInfo(NbybHttpResponse<nmvideo_videoInfo> bean);

        /** 视频相关推荐信息 */
        void onVtRemPage(NbybHttpResponse<nmvideo_vtRemPage> bean);

        /**
         * It has the same signature as CourseContract's onPageList.
         */
        void onPageList(NbybHttpResponse<pstbiz_pagelist> resp, String type);

        /** 视频类型信息 */
        void onVideoTypes(NbybHttpResponse<List<nmvideo_videoType>> bean);

        /**
         * The type String lets the callers that share this callback be told apart, as with
         * onPageList.
         */
        void onBizList(NbybHttpResponse<List<pstbiz_list>> bean, String type);

        void onShareText(NbybHttpResponse<String> bean);

        /** 操作 */
        void onOperator(NbybHttpResponse<nmvideo_operator> bean);

        /** nmvideo_videoData 视频明细数据 */
        void onVideoData(NbybHttpResponse<nmvideo_videoData> data);

        /** nmvideo_albumData 专辑明细数据 */
        void onAlbumData(NbybHttpResponse<nmvideo_albumData> data);

        /** dict_child 获取指定编码下属类型列表 */
        void onDictChildren(NbybHttpResponse<List<dict_child>> data);

        void onVideoUser(NbybHttpResponse<nmvideo_videoUser> data);

        void onAlbumUser(NbybHttpResponse<nmvideo_albumUser> data);

        void onCmList(NbybHttpResponse<nmvideo_cmList> data);
    }

    abstract class VideoDetailPresenter extends BasePresenter<VideoDetailView, VideoDetailModel> {

        public abstract void requestDictChildren(String code);

        /**
         * It takes eight Strings in fetchPageList's order, the same list as CourseContract's
         * requestPageList.
         */
        public abstract void requestPageList(String pageNumber,String pstCode,String pageSize,String pstMode,String orderField,String typeCode,String tid,String periodType);

        public abstract void requestAlbumData(String aid);

        public abstract void requestAlbumInfo(String aid);

        /**
         * The view's callback for nmvideo_cmList is onCmList. fetchCmList takes vid, pageNumber
         * and pageSize in this same order.
         */
        public abstract void requestCommentList(String vid,String pageNumber,String pageSize);

        /**
         * Its six Strings follow the same order as fetchOperator's. score, touid and comment sit
         * between vid and aid, so an argument shifted by one position still compiles.
         */
        public abstract void requestOperator(String vid, String score, String touid, String comment, String aid, String operator);

        public abstract void requestVideoData(String vid);

        public abstract void requestVideoInfo(String vid);

        /**
         * It takes only a pageSize, matching fetchVideoTypes.
         */
        public abstract void requestVideoType(String pageSize);

        public abstract void requestShareText(String vid);

        /**
         * Its six parameters follow fetchBizList's order, including pstMode and orderField.
         */
        public abstract void requestBizList(String pstCode,String pageSize,String pstMode,String orderField,String typeCode,String tid);

        public abstract void requestVideoUserInfo(String vid);

        /**
         * listSize is a third size-like String alongside pageNumber and pageSize, and the order
         * matches fetchVtRemPage.
         */
        public abstract void requestVtRemPage(String pageNumber,String pageSize,String listSize);

        public abstract void requestAlbumUser(String aid);

        /**
         * This is the only request here with a uid parameter, matching fetchRoomInfo.
         */
        public abstract void requestRoomInfo(String uid);
    }

    /**
     * Every fetch takes a Context first and returns an Observable of the same NbybHttpResponse type its
     * view callback receives. Changing a bean type means changing both sides.
     */
    interface VideoDetailModel extends BaseModel {

        /**
         * room_roomInfo is also the payload of LiveRoomContract's fetchRoomInfo, which uses the
         * same uid key.
         */
        Observable<NbybHttpResponse<room_roomInfo>> fetchRoomInfo(Context context,String uid);

        Observable<NbybHttpResponse<pstbiz_pagelist>> fetchPageList(Context context,String pageNumber,String pstCode,String pageSize,String pstMode,String orderField,String typeCode,String tid,String periodType);

        Observable<NbybHttpResponse<nmvideo_albumInfo>> fetchAlbumInfo(Context context,String aid);

        Observable<NbybHttpResponse<nmvideo_videoInfo>> fetchVideoInfo(Context context,String vid);

        Observable<NbybHttpResponse<nmvideo_vtRemPage>> fetchVtRemPage(Context context,String pageNumber,String pageSize,String listSize);

        /**
         * Unlike CourseContract's fetchBizList, this one also takes pstMode and orderField,
         * between pageSize and typeCode.
         */
        Observable<NbybHttpResponse<List<pstbiz_list>>> fetchBizList(Context context,String pstCode,String pageSize,String pstMode,String orderField,String typeCode,String tid);

        Observable<NbybHttpResponse<List<nmvideo_videoType>>> fetchVideoTypes(Context context,String pageSize);

        /**
         * It emits a bare String, which is the payload onShareText receives.
         */
        Observable<NbybHttpResponse<String>> fetchShareText(Context context,String vid);

        Observable<NbybHttpResponse<nmvideo_operator>> fetchOperator(Context context,String vid,String score,String touid,String comment,String aid,String operator);

        Observable<NbybHttpResponse<nmvideo_videoData>> fetchVideoData(Context context,String vid);

        Observable<NbybHttpResponse<nmvideo_albumData>> fetchAlbumData(Context context,String aid);

        /**
         * Like fetchVideoTypes and fetchBizList, it returns a List; every other fetch here returns
         * a single bean or a String.
         */
        Observable<NbybHttpResponse<List<dict_child>>> fetchDictChildren(Context context,String code);

        /**
         * It is keyed by vid, while fetchAlbumUser is keyed by aid. Their payloads are different
         * bean types, so each has its own callback.
         */
        Observable<NbybHttpResponse<nmvideo_videoUser>> fetchVideoUser(Context context,String vid);

        /**
         * It is paged by pageNumber and pageSize within one vid.
         */
        Observable<NbybHttpResponse<nmvideo_cmList>> fetchCmList(Context context,String vid,String pageNumber,String pageSize);

        Observable<NbybHttpResponse<nmvideo_albumUser>> fetchAlbumUser(Context context,String aid);
    }


}
