/*
 * Backs a user-center screen with four model requests (a paged course list, an update taking uid
 * and intro, a media grant read and a room info lookup by uid), each returning an Observable whose
 * NbybHttpResponse payload is the argument of one UserCenterView callback. The presenter's four
 * methods take the same Strings as their requests without the Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.center_updateTInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.bean.user.edu_tCourseList;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface UserCenterContract {
    interface UserCenterView extends BaseView {
        void onTCourseList(NbybHttpResponse<edu_tCourseList> rps);

        void onCenterUpdated(NbybHttpResponse<center_updateTInfo> rps);

        void onMediaGrant(NbybHttpResponse<cmty_mediaGrant> rps);

        /**
         * Same room_roomInfo payload as RoomView.onRoomInfo, so one bean type serves both views.
         */
        void onRoomInfo(NbybHttpResponse<room_roomInfo> rps);
    }

    interface UserCenterModel extends BaseModel {
        /**
         * Both arguments are Strings, with pageNumber first.
         */
        Observable<NbybHttpResponse<edu_tCourseList>> requestTCourseList(Context context, String pageNumber, String pageSize);

        /**
         * uid and intro are both Strings, so their order must match callers.
         */
        Observable<NbybHttpResponse<center_updateTInfo>> requestUpdateCenterInfo(Context context, String uid, String intro);

        /**
         * Takes nothing but the Context, so no argument here chooses whose grant is read.
         */
        Observable<NbybHttpResponse<cmty_mediaGrant>> requestMediaGrant(Context context);

        /**
         * Room info is requested by uid here, as RoomContract2 requests the same bean.
         */
        Observable<NbybHttpResponse<room_roomInfo>> requestRoomInfo(Context context, String uid);
    }

    abstract class UserCenterPresenter extends BasePresenter<UserCenterView, UserCenterModel> {

        public abstract void loadTCourseList(String pageNumber, String pageSize);

        /**
         * Same (uid, intro) order as requestUpdateCenterInfo.
         */
        public abstract void updateCenterInfo(String uid, String intro);

        public abstract void loadMediaGrant();

        public abstract void loadRoomInfo(String uid);
    }
}
