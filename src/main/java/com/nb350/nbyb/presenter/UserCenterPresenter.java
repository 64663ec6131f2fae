/*
 * Loads and updates a user's center data: room info, center intro, media grant and course list
 * pages. Each method asks model for a result, registers the subscription with addSubscription, and
 * reruns itself with the same arguments on onCookieReady. updateCenterInfo and loadTCourseList
 * report failures to their own callbacks through toErrorResponse, while loadRoomInfo and
 * loadMediaGrant report them through view.showMessage.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.center_updateTInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.bean.user.edu_tCourseList;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.UserCenterContract;

public class UserCenterPresenter extends UserCenterContract.UserCenterPresenter {

    /**
     * Builds a new failure response on each call with ok false and msg taken from errorMessage;
     * nothing else is set, so callers get no payload and the view must check ok before reading
     * one.
     */
    private NbybHttpResponse toErrorResponse(ApiException e) {
        NbybHttpResponse result = new NbybHttpResponse<>();
        result.ok = false;
        result.msg = e.errorMessage;
        return result;
    }

    @Override
    public void loadRoomInfo(String uid) {
        addSubscription(model.requestRoomInfo(context, uid).subscribe(new ResponseSubscriber<room_roomInfo>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<room_roomInfo> response) {
                // Sends the same request again with the same uid. The response passed here is not
                // read.
                loadRoomInfo(uid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<room_roomInfo> response) {
                view.onRoomInfo(response);
            }
        }));
    }

    @Override
    public void updateCenterInfo(String uid, String intro) {
        addSubscription(model.requestUpdateCenterInfo(context, uid, intro).subscribe(new ResponseSubscriber<center_updateTInfo>() {
            @Override
            public void onFailure(ApiException e) {
                // The update callback is called on failure too, so the view hears the outcome
                // through onCenterUpdated either way.
                view.onCenterUpdated(toErrorResponse(e));
            }

            @Override
            public void onCookieReady(NbybHttpResponse<center_updateTInfo> response) {
                // The rerun sends the same intro again for the same uid.
                updateCenterInfo(uid, intro);
            }

            @Override
            public void onSuccess(NbybHttpResponse<center_updateTInfo> response) {
                view.onCenterUpdated(response);
            }
        }));
    }

    @Override
    public void loadMediaGrant() {
        addSubscription(model.requestMediaGrant(context).subscribe(new ResponseSubscriber<cmty_mediaGrant>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<cmty_mediaGrant> response) {
                loadMediaGrant();
            }

            @Override
            public void onSuccess(NbybHttpResponse<cmty_mediaGrant> response) {
                view.onMediaGrant(response);
            }
        }));
    }

    @Override
    public void loadTCourseList(String pageNumber, String pageSize) {
        addSubscription(model.requestTCourseList(context, pageNumber, pageSize).subscribe(new ResponseSubscriber<edu_tCourseList>() {
            @Override
            public void onFailure(ApiException e) {
                // A failed page load reaches onTCourseList with ok false rather than going to
                // showMessage.
                view.onTCourseList(toErrorResponse(e));
            }

            @Override
            public void onCookieReady(NbybHttpResponse<edu_tCourseList> response) {
                // The same page is requested again; pageNumber and pageSize are strings passed on
                // unchanged.
                loadTCourseList(pageNumber, pageSize);
            }

            @Override
            public void onSuccess(NbybHttpResponse<edu_tCourseList> response) {
                view.onTCourseList(response);
            }
        }));
    }

}
