/*
 * Wraps the live-room requests behind LiveContract.LiveModel. Each method is one stateless round
 * trip: its arguments go into an ApiParams factory, the result feeds one NbybApiService method on
 * a service built through RetrofitManager against ServerUrls.getBaseUrl(), and the Observable is
 * composed with a fresh HttpTransformer. Several requests are keyed by tid. getGiftList uses
 * mediaCode, getGuessResults uses gid and gtids, and getCoinInfo takes no key at all. No state is
 * shared, so the calls need no particular order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.LiveContract;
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
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

import java.util.List;

/**
 * Has no fields, so one instance can serve any number of calls. The Context argument of each
 * method is used only to reach RetrofitManager.getInstance.
 */
public class LiveApiImpl2 implements LiveContract.LiveModel {
    /**
     * tid is forwarded as given.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_tAlbum>> getVideoAlbum(Context context, String tid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopAlbum(ApiParams.videoTopicAlbum(tid))
                .compose(new HttpTransformer<>());
    }

    /**
     * gid and gtids are forwarded unchanged, and no default is filled in here.
     */
    @Override
    public Observable<NbybHttpResponse<List<GuessUserResultBean>>> getGuessResults(Context context, String gid, String gtids) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGuessUserResults(ApiParams.guessResult(gid, gtids))
                .compose(new HttpTransformer<>());
    }

    /**
     * Sends tid through ApiParams.callBizInfo to getCallbizInfo. The payload is a single
     * CallbizInfoBean, not a list.
     */
    @Override
    public Observable<NbybHttpResponse<CallbizInfoBean>> getCallbizInfo(Context context, String tid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCallbizInfo(ApiParams.callBizInfo(tid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Takes no key, because ApiParams.coinInfo() builds its parameters without arguments.
     * WalletApiImpl.getCoinInfo makes the same postCoinInfo call, so a change to this request has
     * to be made in both classes to keep them alike.
     */
    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>());
    }

    /**
     * Passes tid to ApiParams.guessInfo for getGuessInfoList and yields a List of GuessInfoBean.
     * getGuessResults works from gid and gtids instead.
     */
    @Override
    public Observable<NbybHttpResponse<List<GuessInfoBean>>> getGuessList(Context context, String tid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGuessInfoList(ApiParams.guessInfo(tid))
                .compose(new HttpTransformer<>());
    }

    /**
     * mediaCode, not tid, is the value sent here. It goes to ApiParams.giftList, and the payload
     * is a List of GiftListBean.
     */
    @Override
    public Observable<NbybHttpResponse<List<GiftListBean>>> getGiftList(Context context, String mediaCode) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGiftList(ApiParams.giftList(mediaCode))
                .compose(new HttpTransformer<>());
    }


    /**
     * Both uid and tid go to ApiParams.userRoomStat with no check in this class.
     */
    @Override
    public Observable<NbybHttpResponse<GetUserStatOfRoomBean>> getUserStatOfRoom(Context context, String uid, String tid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUserStatOfRoom(ApiParams.userRoomStat(uid, tid))
                .compose(new HttpTransformer<>());
    }

    /**
     * This one is keyed by uid, unlike the guess and gift requests.
     */
    @Override
    public Observable<NbybHttpResponse<ImServerBean>> getImServer(Context context, String uid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getImServer(ApiParams.roomInstImServer(uid))
                .compose(new HttpTransformer<>());
    }

    /**
     * code is passed as the parent code of the dictionary children requested.
     */
    @Override
    public Observable<NbybHttpResponse<List<dict_child>>> getDictChildren(Context context, String code) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDictChildList(ApiParams.dictChild(code))
                .compose(new HttpTransformer<>());
    }
}
