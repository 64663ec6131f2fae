/*
 * Wraps four read requests: the joined and own guess lists, the options for one gtid, and the
 * current user record. Every method maps its strings through one ApiParams builder and calls one
 * NbybApiService endpoint against ServerUrls.getBaseUrl(). It returns the Observable with
 * HttpTransformer composed on, unsubscribed and without keeping state.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.GuessContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.GuessJoinListBean;
import com.nb350.nbyb.bean.user.GuessOptionsBean;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class GuessApiImpl implements GuessContract.GuessApi {

    /**
     * All four values are strings passed as given.
     */
    @Override
    public Observable<NbybHttpResponse<GuessJoinListBean>> getGuessJoinList(Context context, String pageNumber, String endtime, String pageSize, String begintime) {
        // The order is pageNumber, endtime, pageSize, begintime, with endtime ahead of begintime.
        // Because all four are strings, swapping two would still compile.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getGuessJoinList(ApiParams.guessJoinList(pageNumber, endtime, pageSize, begintime))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> getCurrency(Context context) {
        // This is the same request as RechargeApiImpl.getCurrency: no caller inputs, parameters
        // from ApiParams.currentUser(), and the reply read as UserCurrBean.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }

    /**
     * Takes the same four values as getGuessJoinList.
     */
    @Override
    public Observable<NbybHttpResponse<GuessOwnListBean>> getGuessOwnList(Context context, String pageNumber, String endtime, String pageSize, String begintime) {
        // Unlike getGuessJoinList, the values go through ApiParams.guessOwnList to the
        // getOwnGuessList endpoint and come back as GuessOwnListBean.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getOwnGuessList(ApiParams.guessOwnList(pageNumber, endtime, pageSize, begintime))
                .compose(new HttpTransformer<>());
    }

    /**
     * gtid is forwarded alone, so a null id reaches ApiParams.guessOptions as is.
     */
    @Override
    public Observable<NbybHttpResponse<GuessOptionsBean>> getGuessOptions(Context context, String gtid) {
        // The reply is read as GuessOptionsBean for that single gtid.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getGuessOptions(ApiParams.guessOptions(gtid))
                .compose(new HttpTransformer<>());
    }

}
