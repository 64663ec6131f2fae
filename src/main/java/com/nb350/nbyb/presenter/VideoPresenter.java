/*
 * Issues the video and album detail requests through the model and hands each result to its own
 * view callback. Every method subscribes a ResponseSubscriber: onFailure sends the ApiException to
 * view.showMessage, onSuccess passes the whole NbybHttpResponse to the view, and onCookieReady
 * makes the method call itself with the same captured arguments. The methods keep no state of
 * their own; model, view, context and addSubscription come from
 * VideoDetailContract.VideoDetailPresenter. requestPageList and requestBizList also pass their
 * pstCode argument to the view alongside the response.
 */
package com.nb350.nbyb.presenter;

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
import com.nb350.nbyb.contract.VideoDetailContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;

public class VideoPresenter extends VideoDetailContract.VideoDetailPresenter {

    /**
     * uid is final so the anonymous subscriber can capture it and reissue the same request from
     * onCookieReady.
     */
    @Override
    public void requestRoomInfo(final String uid) {
        // Calls fetchRoomInfo with uid and passes the room_roomInfo response to onRoomInfo.
        addSubscription(model.fetchRoomInfo(context, uid)
                .subscribe(new ResponseSubscriber<room_roomInfo>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    // Each retry builds a new Observable and a new subscriber and registers them
                    // through addSubscription again, just like the first call.
                    @Override
                    public void onCookieReady(NbybHttpResponse<room_roomInfo> httpResponse) {
                        requestRoomInfo(uid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<room_roomInfo> result) {
                        view.onRoomInfo(result);
                    }
                }));
    }

    /**
     * All three values stay Strings. The retry below asks for the same page with the same sizes.
     */
    @Override
    public void requestVtRemPage(final String pageNumber, final String pageSize, final String listSize) {
        // Calls fetchVtRemPage (page number, page size, videos per type) and passes the
        // nmvideo_vtRemPage response to onVtRemPage.
        addSubscription(model.fetchVtRemPage(context, pageNumber, pageSize, listSize)
                .subscribe(new ResponseSubscriber<nmvideo_vtRemPage>() {
                    // Only onCookieReady leads to a new request. A failure ends the call here,
                    // with the ApiException passed to the view.
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_vtRemPage> httpResponse) {
                        requestVtRemPage(pageNumber, pageSize, listSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_vtRemPage> httpResponse) {
                        view.onVtRemPage(httpResponse);
                    }
                }));
    }

    /**
     * The single vid is the only input, so a retry cannot change which video's uploader is
     * requested.
     */
    @Override
    public void requestVideoUserInfo(final String vid) {
        // Calls fetchVideoUser with vid and passes the nmvideo_videoUser response to
        // onVideoUser.
        addSubscription(model.fetchVideoUser(context, vid)
                .subscribe(new ResponseSubscriber<nmvideo_videoUser>() {

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    // Retrying reuses the captured vid rather than anything from httpResponse,
                    // whose content is not read here.
                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_videoUser> httpResponse) {
                        requestVideoUserInfo(vid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_videoUser> httpResponse) {
                        view.onVideoUser(httpResponse);
                    }
                }));
    }

    /**
     * The payload is a plain String, so the view receives the share text still wrapped in
     * NbybHttpResponse, with the response's other fields available.
     */
    @Override
    public void requestShareText(final String vid) {
        // Calls fetchShareText with vid and passes the String response to onShareText.
        addSubscription(model.fetchShareText(context, vid)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<String> httpResponse) {
                        requestShareText(vid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> httpResponse) {
                        view.onShareText(httpResponse);
                    }
                }));
    }

    /**
     * pageSize is the only request value. The response is a list that onVideoTypes receives inside
     * the NbybHttpResponse.
     */
    @Override
    public void requestVideoType(final String pageSize) {
        // Calls fetchVideoTypes with pageSize and passes the list of nmvideo_videoType to
        // onVideoTypes.
        addSubscription(model.fetchVideoTypes(context, pageSize)
                .subscribe(new ResponseSubscriber<List<nmvideo_videoType>>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<nmvideo_videoType>> httpResponse) {
                        // Repeats the call with the same pageSize, so the retried list is
                        // requested with identical bounds.
                        requestVideoType(pageSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<nmvideo_videoType>> httpResponse) {
                        view.onVideoTypes(httpResponse);
                    }
                }));
    }

    /**
     * requestVideoData and requestVideoInfo both take vid but use separate model calls and
     * separate view callbacks. A screen needing both sends two independent requests, and nothing
     * in this class orders their responses.
     */
    @Override
    public void requestVideoData(final String vid) {
        // Calls fetchVideoData with vid and passes the nmvideo_videoData response to
        // onVideoData.
        addSubscription(model.fetchVideoData(context, vid)
                .subscribe(new ResponseSubscriber<nmvideo_videoData>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    // Retries with the same vid through requestVideoData itself, not
                    // requestVideoInfo, so each of the two calls recovers on its own.
                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_videoData> httpResponse) {
                        requestVideoData(vid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_videoData> httpResponse) {
                        view.onVideoData(httpResponse);
                    }
                }));
    }

    /**
     * Shares vid with requestVideoData but reports through onVideoInfo, so the view can tell the
     * two results apart by callback.
     */
    @Override
    public void requestVideoInfo(final String vid) {
        // Calls fetchVideoInfo with vid and passes the nmvideo_videoInfo response to
        // onVideoInfo.
        addSubscription(model.fetchVideoInfo(context, vid)
                .subscribe(new ResponseSubscriber<nmvideo_videoInfo>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_videoInfo> httpResponse) {
                        requestVideoInfo(vid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_videoInfo> httpResponse) {
                        view.onVideoInfo(httpResponse);
                    }
                }));
    }

    /**
     * code is the only argument and is replayed unchanged if onCookieReady fires.
     */
    @Override
    public void requestDictChildren(final String code) {
        // Calls fetchDictChildren with code and passes the list of dict_child to onDictChildren.
        addSubscription(model.fetchDictChildren(context, code)
                .subscribe(new ResponseSubscriber<List<dict_child>>() {

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<dict_child>> httpResponse) {
                        requestDictChildren(code);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<dict_child>> httpResponse) {
                        view.onDictChildren(httpResponse);
                    }
                }));
    }

    /**
     * Forwards eight String values to fetchPageList in declaration order, after context. The order
     * must match fetchPageList's parameters, because all of them are Strings and a swap would
     * still compile.
     */
    @Override
    public void requestPageList(final String pageNumber,
                                final String pstCode,
                                final String pageSize,
                                final String pstMode,
                                final String orderField,
                                final String typeCode,
                                final String tid,
                                final String periodType) {
        addSubscription(model.fetchPageList(context,
                pageNumber,
                pstCode,
                pageSize,
                pstMode,
                orderField,
                typeCode,
                tid,
                periodType)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    // The retry must replay all eight values in the same order as the first call,
                    // or a different list would be requested.
                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> httpResponse) {
                        requestPageList(pageNumber,
                                pstCode,
                                pageSize,
                                pstMode,
                                orderField,
                                typeCode,
                                tid,
                                periodType);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> httpResponse) {
                        // pstCode comes from the captured parameter, not from the response, so the
                        // view gets the code the request was made with.
                        view.onPageList(httpResponse, pstCode);
                    }
                }));
    }

    /**
     * requestAlbumData, requestAlbumInfo and requestAlbumUser all key on aid and mirror the three
     * vid-based video calls. Each has its own model call and view callback.
     */
    @Override
    public void requestAlbumData(final String aid) {
        // Calls fetchAlbumData with aid and passes the nmvideo_albumData response to
        // onAlbumData.
        addSubscription(model.fetchAlbumData(context, aid)
                .subscribe(new ResponseSubscriber<nmvideo_albumData>() {

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    // Replays with the same aid. Album data, info and user retries stay
                    // independent of one another.
                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_albumData> httpResponse) {
                        requestAlbumData(aid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_albumData> httpResponse) {
                        view.onAlbumData(httpResponse);
                    }
                }));
    }

    @Override
    public void requestAlbumInfo(final String aid) {
        // Calls fetchAlbumInfo with aid and passes the nmvideo_albumInfo response to
        // onAlbumInfo.
        addSubscription(model.fetchAlbumInfo(context, aid)
                .subscribe(new ResponseSubscriber<nmvideo_albumInfo>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_albumInfo> httpResponse) {
                        requestAlbumInfo(aid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_albumInfo> httpResponse) {
                        view.onAlbumInfo(httpResponse);
                    }
                }));
    }

    /**
     * Same aid-only shape as the two album calls above. The uploader of the album arrives through
     * onAlbumUser.
     */
    @Override
    public void requestAlbumUser(final String aid) {
        // Calls fetchAlbumUser with aid and passes the nmvideo_albumUser response to
        // onAlbumUser.
        addSubscription(model.fetchAlbumUser(context, aid)
                .subscribe(new ResponseSubscriber<nmvideo_albumUser>() {

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_albumUser> httpResponse) {
                        requestAlbumUser(aid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_albumUser> httpResponse) {
                        view.onAlbumUser(httpResponse);
                    }
                }));
    }

    /**
     * The six Strings go to fetchOperator in declaration order after context. Every one of them is
     * final because the onCookieReady retry below replays all six.
     */
    @Override
    public void requestOperator(final String vid,
                                      final String score,
                                      final String touid,
                                      final String comment,
                                      final String aid,
                                      final String operator) {
        // Calls fetchOperator with the ids, score, comment and operator as Strings, and passes the
        // nmvideo_operator response to onOperator.
        addSubscription(model.fetchOperator(context, vid, score, touid, comment, aid, operator)
                .subscribe(new ResponseSubscriber<nmvideo_operator>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_operator> httpResponse) {
                        // Replays the same operator action with identical values, so the retried
                        // request matches the first one exactly.
                        requestOperator(vid, score, touid, comment, aid, operator);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_operator> httpResponse) {
                        view.onOperator(httpResponse);
                    }
                }));
    }

    /**
     * Takes the same list values as requestPageList except pageNumber and periodType. Like that
     * method, it hands pstCode to the view with the response.
     */
    @Override
    public void requestBizList(final String pstCode, final String pageSize, final String pstMode, final String orderField, final String typeCode, final String tid) {
        // Calls fetchBizList with the six values, and passes
        // the list of pstbiz_list to onBizList.
        addSubscription(model.fetchBizList(context, pstCode, pageSize, pstMode, orderField, typeCode, tid)
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> httpResponse) {
                        requestBizList(pstCode, pageSize, pstMode, orderField, typeCode, tid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<pstbiz_list>> httpResponse) {
                        // The list response is delivered together with the captured pstCode,
                        // matching how onPageList is called.
                        view.onBizList(httpResponse, pstCode);
                    }
                }));
    }

    /**
     * vid picks the video and pageNumber and pageSize pick the page of comments. All three are
     * captured for the retry.
     */
    @Override
    public void requestCommentList(final String vid, final String pageNumber, final String pageSize) {
        // Calls fetchCmList (video id, page number, page size) and passes the nmvideo_cmList
        // response to onCmList.
        addSubscription(model.fetchCmList(context, vid, pageNumber, pageSize)
                .subscribe(new ResponseSubscriber<nmvideo_cmList>() {

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_cmList> httpResponse) {
                        // Re-requests the same page of the same video's comments.
                        requestCommentList(vid, pageNumber, pageSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_cmList> httpResponse) {
                        view.onCmList(httpResponse);
                    }
                }));
    }
}
