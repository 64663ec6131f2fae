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
 * Live room requests. There are no fields, so an instance holds no state between calls. Every
 * method builds its request from the base URL current at call time.
 */
public class LiveApiImpl2 implements LiveContract.LiveModel {
    /**
     * albumId is forwarded as given.
     */
    @Override
    public Observable<NbybHttpResponse<nmvideo_tAlbum>> getVideoAlbum(Context context, String albumId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopAlbum(ApiParams.videoTopicAlbum(albumId))
                .compose(new HttpTransformer<>());
    }

    /**
     * callbizId and from are forwarded unchanged, and no default is filled in here.
     */
    @Override
    public Observable<NbybHttpResponse<List<GuessUserResultBean>>> getGuessResults(Context context, String callbizId, String from) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGuessUserResults(ApiParams.guessResult(callbizId, from))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<CallbizInfoBean>> getCallbizInfo(Context context, String callbizId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCallbizInfo(ApiParams.callBizInfo(callbizId))
                .compose(new HttpTransformer<>());
    }

    /**
     * This sends the same request with the same params as WalletApiImpl.getCoinInfo. A change to
     * one should be mirrored so both still yield UserCoinInfoBean.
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

    @Override
    public Observable<NbybHttpResponse<List<GuessInfoBean>>> getGuessList(Context context, String callbizId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGuessInfoList(ApiParams.guessInfo(callbizId))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<GiftListBean>>> getGiftList(Context context, String callbizId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getGiftList(ApiParams.giftList(callbizId))
                .compose(new HttpTransformer<>());
    }


    /**
     * Both userId and inbizId go to ApiParams.userRoomStat with no check in this class.
     */
    @Override
    public Observable<NbybHttpResponse<GetUserStatOfRoomBean>> getUserStatOfRoom(Context context, String userId, String inbizId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUserStatOfRoom(ApiParams.userRoomStat(userId, inbizId))
                .compose(new HttpTransformer<>());
    }

    /**
     * This one is keyed by inbizId, unlike the guess and gift requests, which take callbizId.
     */
    @Override
    public Observable<NbybHttpResponse<ImServerBean>> getImServer(Context context, String inbizId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getImServer(ApiParams.roomInstImServer(inbizId))
                .compose(new HttpTransformer<>());
    }

    /**
     * pCode is passed as the parent code of the dictionary children requested.
     */
    @Override
    public Observable<NbybHttpResponse<List<dict_child>>> getDictChildren(Context context, String pCode) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDictChildList(ApiParams.dictChild(pCode))
                .compose(new HttpTransformer<>());
    }
}
