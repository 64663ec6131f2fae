/*
 * Loads a room's info by uid and updates a room through the model, reporting successes to
 * onRoomInfo and onRoomUpdated. Both methods register their subscription with addSubscription and
 * send failures as the ApiException to view.showMessage. When onCookieReady is called, each calls
 * itself again with the same arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.UpdateRoomBean;
import com.nb350.nbyb.contract.RoomContract2;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class RoomPresenter2 extends RoomContract2.RoomPresenter {
    /**
     * uid goes to model.requestRoomInfo as given, so a retry fetches the same room.
     */
    @Override
    public void loadRoomInfo(String uid) {
        addSubscription(model.requestRoomInfo(context, uid).subscribe(new ResponseSubscriber<room_roomInfo>() {
            @Override
            public void onSuccess(NbybHttpResponse<room_roomInfo> response) {
                view.onRoomInfo(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<room_roomInfo> response) {
                loadRoomInfo(uid);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    /**
     * key and roomId pass to model.requestUpdateRoom in that order. On failure, onRoomUpdated is
     * not called.
     */
    @Override
    public void updateRoom(String key, String roomId) {
        addSubscription(model.requestUpdateRoom(context, key, roomId).subscribe(new ResponseSubscriber<UpdateRoomBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<UpdateRoomBean> response) {
                view.onRoomUpdated(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UpdateRoomBean> response) {
                // The retry sends the key captured at the first call, not any newer value.
                updateRoom(key, roomId);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }
}
