/*
 * Issues five room-related requests: share text, attention operation, callbiz info, IM server and
 * room info. Each goes through one model fetch method, and its result goes to a matching view
 * callback. Three of the five are keyed by callid, one by roomid and the attention request by the
 * pair mid and tomid. Every method reruns itself with its original arguments when onCookieReady
 * fires. Every failure goes to view.showMessage, so the success callbacks never get a response
 * built for a failure here.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.contract.LiveRoomContract.LiveRoomPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class RoomPresenter extends LiveRoomPresenter {

    /**
     * Sends callid to model.fetchText and passes the String result to view.onText.
     */
    @Override
    public void requestShareText(String callid) {
        addSubscription(model.fetchText(context, callid)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        requestShareText(callid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        view.onText(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * mid and tomid are forwarded in that order to model.fetchAttentionOperator; swapping them
     * would still compile, since both are strings.
     */
    @Override
    public void requestAttention(String mid, String tomid) {
        addSubscription(model.fetchAttentionOperator(context, mid, tomid)
                .subscribe(new ResponseSubscriber<attention_attentionOperator>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<attention_attentionOperator> response) {
                        // Retry sends the same mid and tomid again under a new subscription.
                        requestAttention(mid, tomid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<attention_attentionOperator> response) {
                        view.onAttentionOperator(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * Uses the same callid as requestShareText and requestImServer but calls
     * model.fetchCallbizInfo and reports to view.onCallbizInfo. The three requests are
     * independent, and nothing in this class orders them.
     */
    @Override
    public void requestCallInfo(String callid) {
        addSubscription(model.fetchCallbizInfo(context, callid)
                .subscribe(new ResponseSubscriber<CallbizInfoBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<CallbizInfoBean> response) {
                        requestCallInfo(callid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<CallbizInfoBean> response) {
                        view.onCallbizInfo(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * model.fetchImServer is called with callid, and its ImServerBean result goes to
     * view.onImServer.
     */
    @Override
    public void requestImServer(String callid) {
        addSubscription(model.fetchImServer(context, callid)
                .subscribe(new ResponseSubscriber<ImServerBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<ImServerBean> response) {
                        requestImServer(callid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<ImServerBean> response) {
                        view.onImServer(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }

    /**
     * Looks up the room by roomid through model.fetchRoomInfo and reports the room_roomInfo result
     * to view.onRoomInfo.
     */
    @Override
    public void requestRoom(String roomid) {
        addSubscription(model.fetchRoomInfo(context, roomid)
                .subscribe(new ResponseSubscriber<room_roomInfo>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<room_roomInfo> response) {
                        requestRoom(roomid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<room_roomInfo> response) {
                        view.onRoomInfo(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // As in the other four methods, a failed room lookup reaches the view only
                        // through showMessage.
                        view.showMessage(e);
                    }
                }));
    }
}
