/*
 * Declares the live-room MVP contract for call info, room info, share text, follow operations and
 * IM server info. Each is requested through LiveRoomPresenter, fetched by LiveRoomModel as an rx
 * Observable of NbybHttpResponse, and delivered to the LiveRoomView callback that takes the same
 * payload type. Every parameter other than the Context is a String.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface LiveRoomContract{

    interface LiveRoomView extends BaseView {

        /** 呼叫信息 */
        void onCallbizInfo(NbybHttpResponse<CallbizInfoBean> resp);

        /** 频道房间信息 */
        void onRoomInfo(NbybHttpResponse<room_roomInfo> resp);

        /**
         * fetchText is the only String-typed fetch here. Like requestRoom, it is keyed by a
         * contentId.
         */
        void onText(NbybHttpResponse<String> resp);

        void onAttentionOperator(NbybHttpResponse<attention_attentionOperator> resp);

        void onImServer(NbybHttpResponse<ImServerBean> resp);
    }

    abstract class LiveRoomPresenter extends BasePresenter<LiveRoomView, LiveRoomModel> {

        public abstract void requestShareText(String smallLookTag);

        /**
         * It takes a plain id. Among the fetches, fetchCallbizInfo and fetchText are keyed by tid,
         * while fetchRoomInfo and fetchImServer are keyed by uid.
         */
        public abstract void requestCallInfo(String id);

        public abstract void requestRoom(String contentId);

        /**
         * fetchAttentionOperator takes teacherUid and operator in this same order. Both are Strings, so
         * a swap compiles silently.
         */
        public abstract void requestAttention(String userId,String likeId);

        public abstract void requestImServer(String id);
    }

    interface LiveRoomModel extends BaseModel {

        Observable<NbybHttpResponse<CallbizInfoBean>> fetchCallbizInfo(Context context,String tid);

        /**
         * It is keyed by uid, and its room_roomInfo payload is the same bean that
         * VideoDetailContract's onRoomInfo receives.
         */
        Observable<NbybHttpResponse<room_roomInfo>> fetchRoomInfo(Context context,String uid);

        Observable<NbybHttpResponse<String>> fetchText(Context context,String tid);

        /**
         * This is the only fetch here that takes two parameters after the Context.
         */
        Observable<NbybHttpResponse<attention_attentionOperator>> fetchAttentionOperator(Context context,String teacherUid,String operator);

        Observable<NbybHttpResponse<ImServerBean>> fetchImServer(Context context,String uid);
    }


}
