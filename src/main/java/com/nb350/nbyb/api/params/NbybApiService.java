/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds a proxy from it, and
 * each method call turns its map into one independent request, with no state shared between calls.
 * Nearly every method hits the same path /a.html: GET methods put the map in the query string and
 * form-encoded POST methods put it in the body. The server operation is therefore picked by the
 * map's contents, while the chosen method decides only the verb and the type the NbybHttpResponse
 * is parsed into. Two methods, postRegLogin and getIconList, use other paths, and two,
 * getAccessTokenStep1 and getGiftData, return a Call instead of an RxJava 1 Observable; the
 * Observable methods only work if an RxJava call adapter factory is registered on the Retrofit
 * instance. The two multipart upload methods still send the map as query parameters, and OkHttp
 * refuses to build a multipart body with no parts, so an empty list or a null part fails before
 * anything is sent.
 */
package com.nb350.nbyb.api.params;

import com.nb350.nbyb.bean.cmty.cbo_brokerList;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_mediaCenter;
import com.nb350.nbyb.bean.cmty.cbo_operator;
import com.nb350.nbyb.bean.cmty.cbo_roomDyn;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.bean.cmty.center_userInfo;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.cmty.label_tab;
import com.nb350.nbyb.bean.common.AccessTokenStep1Bean;
import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.common.SysUpdateBean;
import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.common.act_popupAct;
import com.nb350.nbyb.bean.common.app_conf;
import com.nb350.nbyb.bean.common.center_updateTInfo;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.bean.common.sys_check;
import com.nb350.nbyb.bean.common.sys_feedback;
import com.nb350.nbyb.bean.common.sys_wechat;
import com.nb350.nbyb.bean.course.eduCom_comList;
import com.nb350.nbyb.bean.course.eduCom_operator;
import com.nb350.nbyb.bean.course.eduCom_replyList;
import com.nb350.nbyb.bean.course.eduCom_reviewList;
import com.nb350.nbyb.bean.course.eduCom_userPraise;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_chList;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_cpSub;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.course.edu_mealList;
import com.nb350.nbyb.bean.course.edu_menu;
import com.nb350.nbyb.bean.course.edu_mySub;
import com.nb350.nbyb.bean.course.edu_playUrl;
import com.nb350.nbyb.bean.course.edu_roomCPage;
import com.nb350.nbyb.bean.course.edu_sub;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.GiftListBean;
import com.nb350.nbyb.bean.home.PstbizPageList2Bean;
import com.nb350.nbyb.bean.home.info_list;
import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.home.room_roomList;
import com.nb350.nbyb.bean.home.sys_indexicon_list;
import com.nb350.nbyb.bean.home.video_videoList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_applyJoin;
import com.nb350.nbyb.bean.im.im_applyOper;
import com.nb350.nbyb.bean.im.im_batchJoin;
import com.nb350.nbyb.bean.im.im_commonImserver;
import com.nb350.nbyb.bean.im.im_custInfo;
import com.nb350.nbyb.bean.im.im_gAdd;
import com.nb350.nbyb.bean.im.im_gApplyList;
import com.nb350.nbyb.bean.im.im_gChatList;
import com.nb350.nbyb.bean.im.im_gEdit;
import com.nb350.nbyb.bean.im.im_gInfo;
import com.nb350.nbyb.bean.im.im_gUserList;
import com.nb350.nbyb.bean.im.im_myGList;
import com.nb350.nbyb.bean.im.im_outGroup;
import com.nb350.nbyb.bean.im.im_p2pMsg;
import com.nb350.nbyb.bean.im.im_platformGList;
import com.nb350.nbyb.bean.im.im_userlist;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.live.GetUserStatOfRoomBean;
import com.nb350.nbyb.bean.live.GuessInfoBean;
import com.nb350.nbyb.bean.live.GuessUserResultBean;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.live.PstbizListBean_old;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.live.roomRem_notice;
import com.nb350.nbyb.bean.live.roomRem_todayList;
import com.nb350.nbyb.bean.live.room_notice;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.news.ActActListBean;
import com.nb350.nbyb.bean.user.ActPrizeBizInfoBean;
import com.nb350.nbyb.bean.user.ActReceiveBean;
import com.nb350.nbyb.bean.user.ActUserActPrizeBean;
import com.nb350.nbyb.bean.user.ChangePhoneFirstBean;
import com.nb350.nbyb.bean.user.GetCoinDetailBean;
import com.nb350.nbyb.bean.user.GuessJoinListBean;
import com.nb350.nbyb.bean.user.GuessOptionsBean;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.bean.user.InviteListBean;
import com.nb350.nbyb.bean.user.InviteRankingBean;
import com.nb350.nbyb.bean.user.InviteReceiveBean;
import com.nb350.nbyb.bean.user.InviteResultBean;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.MsgListBean;
import com.nb350.nbyb.bean.user.MsgReadBean;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.bean.user.PwdOperatorFirstBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.SmsRegisterBean;
import com.nb350.nbyb.bean.user.TaskListBean;
import com.nb350.nbyb.bean.user.TaskReceiveBean;
import com.nb350.nbyb.bean.user.TeacherGainListBean;
import com.nb350.nbyb.bean.user.UpdateRoomBean;
import com.nb350.nbyb.bean.user.UserAdsBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserGetSignBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.bean.user.UserSaveAdsBean;
import com.nb350.nbyb.bean.user.UserSignBean;
import com.nb350.nbyb.bean.user.UserUpdateAdsBean;
import com.nb350.nbyb.bean.user.UsercostListBean;
import com.nb350.nbyb.bean.user.WechatBindInfoBean;
import com.nb350.nbyb.bean.user.WechatCnyWithdrawBean;
import com.nb350.nbyb.bean.user.WechatGrantBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.bean.user.cmty_apply;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.bean.user.edu_tCourseList;
import com.nb350.nbyb.bean.user.favorite_favoriteList;
import com.nb350.nbyb.bean.user.history_clearHistory;
import com.nb350.nbyb.bean.user.history_historyList_course;
import com.nb350.nbyb.bean.user.history_historyList_live;
import com.nb350.nbyb.bean.user.history_historyList_newVideo;
import com.nb350.nbyb.bean.user.recharge_check;
import com.nb350.nbyb.bean.user.user_signList;
import com.nb350.nbyb.bean.video.nmvideo_albumData;
import com.nb350.nbyb.bean.video.nmvideo_albumInfo;
import com.nb350.nbyb.bean.video.nmvideo_albumUser;
import com.nb350.nbyb.bean.video.nmvideo_cmList;
import com.nb350.nbyb.bean.video.nmvideo_operator;
import com.nb350.nbyb.bean.video.nmvideo_tAlbum;
import com.nb350.nbyb.bean.video.nmvideo_videoData;
import com.nb350.nbyb.bean.video.nmvideo_videoInfo;
import com.nb350.nbyb.bean.video.nmvideo_videoType;
import com.nb350.nbyb.bean.video.nmvideo_videoUser;
import com.nb350.nbyb.bean.video.nmvideo_vtRemPage;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import rx.Observable;

/*
 * Retrofit service interface of the app's HTTP API.
 */
public interface NbybApiService {
    /**
     * Retrofit URL-encodes every key and value of the map itself, so values go in raw: "a b&c" is
     * sent as a%20b%26c, while a value already encoded as "%20" would be encoded again into %2520.
     * A null map, or a null key or value in it, makes Retrofit throw IllegalArgumentException
     * while building the request, so nothing is sent.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<im_custInfo>> getCustInfo(@QueryMap Map<String, String> defaultParams);

    /**
     * Identical in path and verb to getCustInfo, so on the wire the two differ only by the map
     * entries. A map meant for another operation still reaches the server, and whatever comes back
     * is parsed as edu_chList.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<edu_chList>> getChapterList(@QueryMap Map<String, String> defaultParams);

    /**
     * With Retrofit's RxJava adapter this Observable is cold: nothing is sent until subscription,
     * each further subscription sends the request again, and unsubscribing cancels a call still in
     * flight. Unless the adapter factory was created with a scheduler, the request runs on the
     * subscribing thread, so callers need subscribeOn to keep it off the Android main thread.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<cbo_dynList>> getDynList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<UserGetSignBean>> getGetSign(@QueryMap Map<String, String> defaultParams);

    /**
     * The declared data type is a List, so the JSON payload must be an array of edu_mySub items;
     * an object in that place cannot be converted to this type. getMenuList and getMealList expect
     * the same array shape.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<List<edu_mySub>>> getMySubList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<edu_menu>>> getMenuList(@QueryMap Map<String, String> defaultParams);

    /**
     * The payload is taken as a single String, so any structure inside it is left for the caller
     * to interpret. More than twenty other methods share this String payload type, and on the wire
     * they are told apart only by verb and parameters.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getStateText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<UserSaveAdsBean>> getSaveAds(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<sys_check>> getSysCheck(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<edu_mealList>>> getMealList(@QueryMap Map<String, String> defaultParams);

    /**
     * Each key of the payload object becomes a map key with an Integer value, so a payload {"k":3}
     * gives get("k") == 3. A key missing from the payload makes get() return null, and unboxing
     * that into an int throws NullPointerException, so callers have to check before unboxing.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<Map<String, Integer>>> getDayCountMap(@QueryMap Map<String, String> defaultParams);

    /**
     * Form-encoded POST: the map becomes the request body instead of the query, and Retrofit
     * encodes each key and value itself, so they must be passed unencoded. A Map holds one value
     * per key, so a field that must appear twice cannot be sent this way; a second put() of the
     * same key replaces the first.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<LoginBean>> postPwdLogin(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_vtRemPage>> getRemPage(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<UpdateRoomBean>> getUpdateRoom(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<UserUpdateAdsBean>> getUpdateAds(@QueryMap Map<String, String> defaultParams);

    /**
     * One of the two methods that leave /a.html. Its path starts with a slash, so with a base URL
     * whose path is /api/ the request still goes to /user_svc/v1/reg_login on the same host. It
     * parses LoginBean, as do postPwdLogin, postQuickLogin, postSmsLogin and loginByThirdParty.
     */
    @FormUrlEncoded
    @POST("/user_svc/v1/reg_login")
    Observable<NbybHttpResponse<LoginBean>> postRegLogin(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<TaskReceiveBean>> receiveTask(@QueryMap Map<String, String> defaultParams);

    /**
     * Shares endpoint and verb with getCourseHistory and getLiveHistory, but all three parse
     * different classes. The parameters must select the matching kind of history on the server,
     * since the client-side type alone does not change the request.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<history_historyList_newVideo>> getNewVideoHistory(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cmty_mediaGrant>> getMediaGrant(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<cbo_operator>> postDynOperator(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<sys_wechat>> getSysWechat(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<GuessOwnListBean>> getOwnGuessList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<edu_cList>> getCourseList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<favorite_favoriteList>> getFavoriteList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<ActReceiveBean>> receiveAct(@QueryMap Map<String, String> defaultParams);

    /**
     * Fetched by form POST instead of GET, so its parameters travel in the body and stay out of
     * the URL. Because the URL is the same for almost every method here, the URL alone identifies
     * none of these requests.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<ActActListBean>> postActList(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_albumInfo>> getAlbumInfo(@QueryMap Map<String, String> defaultParams);

    /**
     * Counterpart of getAddrText with the same String payload. The two differ only in carrying the
     * map in the form body instead of the query, so switching a caller between them changes the
     * request, not the parsing.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> postAddrText(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_p2pMsg>> getP2pMsg(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_videoUser>> getVideoUser(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<RegistTeacherFirstBean>> getRegistTeacherFirst(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<coupon_use>> getCouponUse(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<room_roomList>> getRoomList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<history_historyList_course>> getCourseHistory(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getNoticeText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<cbo_topicList>>> getTopicList(@QueryMap Map<String, String> defaultParams);

    // multipart upload of several parts
    @Multipart
    @POST("/a.html")
    Observable<NbybHttpResponse<List<String>>> uploadFiles(@Part List<MultipartBody.Part> files, @QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getBannerText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getNoteText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cbo_brokerList>> getBrokerList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<InviteReceiveBean>> getReceiveInvite(@QueryMap Map<String, String> defaultParams);

    // multipart upload of a single part
    @Multipart
    @POST("/a.html")
    Observable<NbybHttpResponse<List<String>>> uploadFile(@Part MultipartBody.Part file, @QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<search_hotList>> getSearchHotList(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<UserCoinInfoBean>> postCoinInfo(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<roomRem_notice>> getRemNotice(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<eduCom_comList>> getCommentList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<UserCurrBean>> getCurrentUser(@QueryMap Map<String, String> defaultParams);

    /**
     * Three notice reads share this endpoint with different types: getRemNotice parses
     * roomRem_notice, this parses room_notice, and getNoticeText keeps a bare String. The response
     * class has to match what the parameters request.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<room_notice>> getRoomNotice(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<GetUserStatOfRoomBean>> getUserStatOfRoom(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_gApplyList>> getGroupApplyList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_applyJoin>> getApplyJoin(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<history_historyList_live>> getLiveHistory(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<recharge_check>> postRechargeCheck(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<WechatGrantBean>> getWechatGrant(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<center_attenList>> getAttentionList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getEveryThing(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getAddrText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getVersionText(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<UserInfoBean>> postUpdateUserInfo(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getRemarkText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<edu_topic>>> getTopicPage(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<room_roomInfo>> getRoomInfo(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_batchJoin>> getBatchJoinGroup(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<edu_playUrl>> getPlayUrl(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cmty_apply>> getCmtyApply(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<edu_roomCPage>> getRoomCoursePage(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<UserSetDeviceTokenBean>> getSetDeviceToken(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<sys_feedback>> postFeedback(@FieldMap Map<String, String> defaultParams);

    /**
     * This returns Retrofit's own Call instead of Observable, so it needs no extra call adapter. Each
     * Call instance can be executed or enqueued only once, and a second execute() throws
     * IllegalStateException. A retry needs clone(), and execute() blocks the calling thread until
     * the response arrives.
     */
    @GET("/a.html")
    Call<NbybHttpResponse<AccessTokenStep1Bean>> getAccessTokenStep1(@QueryMap Map<String, String> defaultParams);

    /**
     * Returns a bare String, while getSysUpdate parses a SysUpdateBean and getSysCheck a sys_check
     * from the same path. The method a caller picks fixes how much of the reply arrives already
     * parsed.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getUpdateVersion(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<coupon_center>> getCouponCenter(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<GetCoinDetailBean>> getCoinDetail(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<ActUserActPrizeBean>> getUserActPrize(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cbo_mediaCenter>> getMediaCenter(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<nmvideo_videoType>>> getVideoTypes(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<LoginBean>> postQuickLogin(@FieldMap Map<String, String> defaultParams);

    /**
     * Among the methods named for groups, only this and postGroupEdit use form POST. The others,
     * such as getOutGroup, getApplyJoin and getBatchJoinGroup, put their parameters in the query
     * string.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<im_gAdd>> postCreateGroup(@FieldMap Map<String, String> defaultParams);

    /**
     * The declared Integer values cannot hold a count above 2147483647, so a larger number in the
     * payload cannot be read into this map. getDayCountMap and getComStatCountMap have the same
     * limit.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<Map<String, Integer>>> getVideoStatCountMap(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getNickText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_albumUser>> getAlbumUser(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<mediatype_mediaTypeList>> getMediaTypeList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<UsercostListBean>> getUserCostList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<edu_grant>> getGrant(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<attention_attentionList>> getAttentionUserList(@QueryMap Map<String, String> defaultParams);

    /**
     * Among the methods whose names contain Pstbiz or PageList, the data shapes differ: this one
     * is a List of pstbiz_list, getPstbizPageList a PstbizPageList2Bean, getPageList a
     * pstbiz_pagelist and getPageListOld a List of PstbizListBean_old. The class must match what
     * the parameters ask for.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<List<pstbiz_list>>> getPstbizList(@QueryMap Map<String, String> defaultParams);

    /**
     * Parses edu_cpSub, while postSub parses edu_sub. Both are form POSTs to the same path, so
     * only the map entries decide which operation the server runs.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<edu_cpSub>> postCourseSub(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_cmList>> getCmList(@QueryMap Map<String, String> defaultParams);

    // the play url of a video (/nmvideo/videoUrl)
    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getShareText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<MediatypeChildBean>>> getChildList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<InviteRankingBean>> getInviteRanking(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<ImServerBean>> getImServer(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<Map<String, Integer>>> getComStatCountMap(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<act_popupAct>> getPopupAct(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<TeacherGainListBean>> getTeacherGainList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<ChangePhoneFirstBean>> getChangePhoneFirst(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cbo_dynListOfTopic>> getTopicDynList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<app_conf>> getAppConfig(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<edu_tCourseList>> getTeacherCourseList(@QueryMap Map<String, String> defaultParams);

    /**
     * Unlike getRemarkText, which sends its map in the URL, this sends it as a form body. Both
     * parse the payload as a String.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> postRemark(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<GiftListBean>>> getGiftList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_videoInfo>> getVideoInfo(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<MsgReadBean>> getMsgRead(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<WechatBindInfoBean>> getCodeAccess(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<PwdOperatorFirstBean>> postPwdOperator(@FieldMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<SmsRegisterBean>> postSmsRegister(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<UserAdsBean>>> getUserAdsList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_applyOper>> getApplyOper(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getCurrentSecret(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<InviteResultBean>> getReceiveInviteResult(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<nmvideo_operator>> postVideoOperator(@FieldMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<edu_sub>> postSub(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<edu_cDataInfo>> getCourseData(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<label_tab>> getLabelTab(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<attention_attentionOperator>> getAttentionOperator(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_platformGList>> getPlatformGroupList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_commonImserver>> getCommonImServer(@QueryMap Map<String, String> defaultParams);

    /**
     * Course listings come in three shapes from this path: getCourseList parses one edu_cList
     * object, getTeacherCourseList an edu_tCourseList, and this a List of edu_mediaCList. Code
     * that handles one cannot take the others' data unchanged.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<List<edu_mediaCList>>> getMediaCourseList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getChangePhoneLast(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<user_signList>> getSignList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_gInfo>> getGroupInfo(@QueryMap Map<String, String> defaultParams);

    /**
     * Search input goes in the form body, where Retrofit encodes it, so text with spaces,
     * ampersands or non-ASCII characters can be put into the map as typed.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<SearchBean>> postSearch(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<GuessJoinListBean>> getGuessJoinList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<ActPrizeBizInfoBean>> getActPrizeBizInfo(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<center_updateTInfo>> postUpdateTInfo(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<video_videoList>> getVideoList(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<LoginBean>> postSmsLogin(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<center_cmtyList>> getCenterCmtyList(@QueryMap Map<String, String> defaultParams);

    /**
     * The fully qualified type is the same center_attenList class imported from the cmty package.
     * This method and getAttentionList therefore build the same request for the same map and parse
     * identically.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<com.nb350.nbyb.bean.cmty.center_attenList>> getCenterAttenList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<MsgReadFlagBean>> getMsgReadFlag(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_tAlbum>> getTopAlbum(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<SysUpdateBean>> getSysUpdate(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<dict_child>>> getDictChildList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_gChatList>> getGroupChatList(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> postNickText(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<eduCom_replyList>> getReplyList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_userlist>> getImUserList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<GuessOptionsBean>> getGuessOptions(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_outGroup>> getOutGroup(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<edu_cinfo>> getCourseInfo(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<MsgListBean>> getMsgList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<act_newAct>> getNewAct(@QueryMap Map<String, String> defaultParams);

    /**
     * Both this and getGuessInfoList declare a List as their data, so an empty JSON array yields
     * an empty list rather than null. Callers can iterate without a null check only when the
     * payload holds an array.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<List<GuessUserResultBean>>> getGuessUserResults(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getRemoveUser(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<WechatCnyWithdrawBean>> getWechatCnyWithdraw(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<InviteListBean>> getInviteList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<roomRem_todayList>> getRoomTodayList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<PstbizPageList2Bean>> getPstbizPageList(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> postSecretText(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getFlagText(@QueryMap Map<String, String> defaultParams);

    /**
     * The operator-style calls differ in verb: this, postDynOperator and postVideoOperator send a
     * form body, while getAttentionOperator and getApplyOper put the map in the query string.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<eduCom_operator>> postCommentOperator(@FieldMap Map<String, String> defaultParams);

    /**
     * Not /a.html: its parameters carry no tio_path. The path is root-relative; removing the
     * leading slash would make it relative to the base URL's path instead.
     */
    @GET("/api/pstbiz/pagelist.php")
    Observable<NbybHttpResponse<sys_indexicon_list>> getIconList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cbo_centerDynList>> getCenterDynList(@QueryMap Map<String, String> defaultParams);

    /**
     * Three comment reads share this path and verb: getCommentList parses eduCom_comList,
     * getReplyList eduCom_replyList and this eduCom_reviewList. Only the parameters decide which
     * list the server returns.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<eduCom_reviewList>> getReviewList(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> postRegisterTeacherSecond(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<history_clearHistory>> getClearHistory(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<PstbizListBean_old>>> getPageListOld(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cbo_topicInfo>> getTopicInfo(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<CallbizInfoBean>> getCallbizInfo(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<eduCom_userPraise>> getUserPraise(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<TaskListBean>> getTaskList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<pstbiz_pagelist>> getPageList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_videoData>> getVideoData(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<im_gEdit>> postGroupEdit(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<nmvideo_albumData>> getAlbumData(@QueryMap Map<String, String> defaultParams);

    /**
     * Returns a List directly, whereas getPlatformGroupList parses one im_platformGList object.
     * The two group reads need different handling of their data even though they share the
     * endpoint.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<List<im_myGList>>> getMyGroupList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cmty_toTList>> getToTList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<GuessInfoBean>>> getGuessInfoList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<List<cbo_topicType>>> getTopicTypes(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<im_gUserList>> getGroupUserList(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<cbo_roomDyn>> getRoomDyn(@QueryMap Map<String, String> defaultParams);

    /**
     * Separate from getGetSign: this parses UserSignBean and that parses UserGetSignBean. Swapping
     * the two calls changes the parsed type though the request shape is the same.
     */
    @GET("/a.html")
    Observable<NbybHttpResponse<UserSignBean>> getSign(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getWebSetText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<center_userInfo>> getCenterUserInfo(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<info_list>> getInfoList(@QueryMap Map<String, String> defaultParams);

    /**
     * Returns a Call like getAccessTokenStep1, so it does not depend on the RxJava adapter. On
     * Android, enqueue() delivers its callback on the main thread by default, and cancel() stops a
     * call that is no longer needed. Unlike getGiftList, which parses a List of GiftListBean, this
     * leaves the payload as a String.
     */
    @GET("/a.html")
    Call<NbybHttpResponse<String>> getGiftData(@QueryMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<RechargeBean>> postRecharge(@FieldMap Map<String, String> defaultParams);

    // login, bind and password calls (tio_path /tlogin/*, /sms/*, /register/*, /user/pwdOperator, /userbase/info)
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> postTagText(@FieldMap Map<String, String> defaultParams);

    /**
     * Fifth method that parses LoginBean. It uses the same form POST to /a.html as postPwdLogin,
     * postQuickLogin and postSmsLogin; among these only postRegLogin has its own path.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<LoginBean>> loginByThirdParty(@FieldMap Map<String, String> defaultParams);

    /**
     * With Retrofit's RxJava adapter each subscription sends the request again, so a retry() or a
     * second subscriber on this Observable posts the form once more.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> sendVerifyCode(@FieldMap Map<String, String> defaultParams);

    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> postFormText(@FieldMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getSecretText(@QueryMap Map<String, String> defaultParams);

    @GET("/a.html")
    Observable<NbybHttpResponse<String>> getCodeText(@QueryMap Map<String, String> defaultParams);

    /**
     * Form POST counterpart of getNoteText. Both parse a String, so only the verb and the place
     * the map travels differ.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<String>> postNoteText(@FieldMap Map<String, String> defaultParams);

    /**
     * Same verb, path, parameter kind and response type as postUpdateUserInfo. The two build
     * identical requests for the same map and parse the reply the same way.
     */
    @FormUrlEncoded
    @POST("/a.html")
    Observable<NbybHttpResponse<UserInfoBean>> postUserInfo(@FieldMap Map<String, String> defaultParams);
}
