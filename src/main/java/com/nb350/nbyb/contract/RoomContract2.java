/*
 * Reads room info by uid and sends one key and value per update; each model request returns an
 * Observable whose NbybHttpResponse payload matches one RoomView callback, and the presenter
 * exposes a load and an update without the Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.UpdateRoomBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface RoomContract2 {
    interface RoomView extends BaseView {
        void onRoomInfo(NbybHttpResponse<room_roomInfo> rps);

        void onRoomUpdated(NbybHttpResponse<UpdateRoomBean> rps);
    }

    interface RoomModel extends BaseModel {
        Observable<NbybHttpResponse<room_roomInfo>> requestRoomInfo(Context context, String uid);

        /**
         * One key/value pair per call, so changing two values needs two requests.
         */
        Observable<NbybHttpResponse<UpdateRoomBean>> requestUpdateRoom(Context context, String key, String value);
    }

    abstract class RoomPresenter extends BasePresenter<RoomView, RoomModel> {

        public abstract void loadRoomInfo(String uid);

        public abstract void updateRoom(String key, String roomId);
    }
}
