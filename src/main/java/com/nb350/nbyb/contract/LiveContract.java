/*
 * Declares the live-room contract. The model wraps each backend request in an RxJava Observable of
 * NbybHttpResponse: room call info, IM server, gifts, guesses and guess results, video album, coin
 * balance, per-user room status and dictionary children. The view gets one callback per payload
 * type, and the presenter exposes the requests without the Context. Ids such as uid, tid, gid and
 * mediaCode are all Strings, so the compiler cannot catch an id passed in the wrong slot.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.home.GiftListBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.live.GetUserStatOfRoomBean;
import com.nb350.nbyb.bean.live.GuessInfoBean;
import com.nb350.nbyb.bean.live.GuessUserResultBean;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.bean.video.nmvideo_tAlbum;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

public interface LiveContract {

    interface LiveModel extends BaseModel {

        Observable<NbybHttpResponse<CallbizInfoBean>> getCallbizInfo(
                Context context,
                String tid
        );


        /**
         * This is keyed by uid, the same id that loadDictChildren and loadCallbizInfo take.
         */
        Observable<NbybHttpResponse<ImServerBean>> getImServer(
                Context context,
                String uid
        );


        Observable<NbybHttpResponse<List<GiftListBean>>> getGiftList(
                Context context,
                String mediaCode
        );


        Observable<NbybHttpResponse<List<GuessInfoBean>>> getGuessList(
                Context context,
                String tid
        );


        /**
         * Takes gid then gtids. submitGuess declares the same pair in the same order, so its
         * arguments can be forwarded position by position, and the result is typed as
         * List<GuessUserResultBean>.
         */
        Observable<NbybHttpResponse<List<GuessUserResultBean>>> getGuessResults(
                Context context,
                String gid,
                String gtids
        );


        Observable<NbybHttpResponse<nmvideo_tAlbum>> getVideoAlbum(
                Context context,
                String tid
        );


        /**
         * The only model call here that needs nothing but the Context. This matches refreshBalance
         * taking no arguments, and its payload type is the one onCoinInfo accepts.
         */
        Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context);


        /**
         * uid and tid are both Strings, so their order matters: swapping them still
         * compiles.
         */
        Observable<NbybHttpResponse<GetUserStatOfRoomBean>> getUserStatOfRoom(
                Context context,
                String uid,
                String tid
        );


        Observable<NbybHttpResponse<List<dict_child>>> getDictChildren(
                Context context,
                String code
        );

    }


    interface LiveView extends BaseView {

        void onCallbizInfo(NbybHttpResponse<CallbizInfoBean> response);


        void onImServer(NbybHttpResponse<ImServerBean> response);


        void onDictChildren(NbybHttpResponse<List<dict_child>> response);


        void onGiftList(NbybHttpResponse<List<GiftListBean>> response);


        void onGuessList(NbybHttpResponse<List<GuessInfoBean>> response);


        void onRoomStat(NbybHttpResponse<GetUserStatOfRoomBean> response);


        void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> response);


        void onGuessResults(NbybHttpResponse<List<GuessUserResultBean>> response);


        void onVideoAlbum(NbybHttpResponse<nmvideo_tAlbum> response);
    }


    abstract class LivePresenter extends BasePresenter<LiveView, LiveModel> {


        /**
         * Takes theme_id, while getDictChildren is keyed by code, so the implementation decides
         * which value is passed on as the dictionary code.
         */
        public abstract void loadDictChildren(String theme_id);


        public abstract void loadCallbizInfo(String tid);


        public abstract void loadUserStatOfRoom(
                String uid,
                String tid
        );


        public abstract void loadGiftList(String mediaCode);


        public abstract void loadImServer(String uid);


        public abstract void refreshBalance();


        public abstract void loadGuessList(String tid);


        /**
         * Named as an action rather than a load, but its arguments match getGuessResults, whose
         * payload type is the one onGuessResults accepts.
         */
        public abstract void submitGuess(
                String gid,
                String gtids
        );


        public abstract void loadVideoAlbum(String tid);

    }

}
