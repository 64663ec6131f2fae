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

import m.h_2;

/**
 * Guess lists, options and the current user's currency. Each call obtains its service from
 * RetrofitManager with the current base URL.
 */
public class GuessApiImpl implements GuessContract.GuessApi {

    /**
     * The joined list is filtered by uId and status. pageSize comes before pageNum, and both are
     * strings passed as given.
     */
    @Override
    public h_2<NbybHttpResponse<GuessJoinListBean>> getGuessJoinList(Context context, String uId, String status, String pageSize, String pageNum) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getGuessJoinList(ApiParams.guessJoinList(uId, status, pageSize, pageNum))
                .S(new HttpTransformer<>());
    }

    /**
     * Same request as RechargeApiImpl.getCurrency.
     */
    @Override
    public h_2<NbybHttpResponse<UserCurrBean>> getCurrency(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getCurrentUser(ApiParams.currentUser())
                .S(new HttpTransformer<>());
    }

    /**
     * The own list takes no uId, only status, operation and paging values, in that order.
     */
    @Override
    public h_2<NbybHttpResponse<GuessOwnListBean>> getGuessOwnList(Context context, String status, String operation, String pageSize, String pageNum) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getOwnGuessList(ApiParams.guessOwnList(status, operation, pageSize, pageNum))
                .S(new HttpTransformer<>());
    }

    /**
     * guessId is forwarded alone, so a null id reaches ApiParams.guessOptions as is.
     */
    @Override
    public h_2<NbybHttpResponse<GuessOptionsBean>> getGuessOptions(Context context, String guessId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getGuessOptions(ApiParams.guessOptions(guessId))
                .S(new HttpTransformer<>());
    }

}
