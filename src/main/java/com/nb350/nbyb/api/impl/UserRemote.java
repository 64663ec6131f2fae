/*
 * Provides the invite model's seven calls: coin info, invite receiving, invite ranking and list,
 * invite result, user info and the current user. Every method builds a new NbybApiService at
 * ServerUrls.getBaseUrl(), takes its parameters from one ApiParams method and composes
 * HttpTransformer onto the Observable. Nothing is stored, so the calls can be made in any order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.InviteListBean;
import com.nb350.nbyb.bean.user.InviteRankingBean;
import com.nb350.nbyb.bean.user.InviteReceiveBean;
import com.nb350.nbyb.bean.user.InviteResultBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.contract.InviteContract;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class UserRemote implements InviteContract.InviteModel {


    /**
     * Sent through postCoinInfo. All parameters come from ApiParams.coinInfo, since no caller
     * input is taken.
     */
    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> requestCoinInfo(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>());
    }

    /**
     * The mode, actId and type strings are forwarded in that order to ApiParams.inviteReceive
     * without checks.
     */
    @Override
    public Observable<NbybHttpResponse<InviteReceiveBean>> requestInviteReceive(Context context, String mode, String actId, String type) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getReceiveInvite(ApiParams.inviteReceive(mode, actId, type))
                .compose(new HttpTransformer<>());
    }

    /**
     * This method and requestInviteList share the (pageNumber, pageSize) signature but hit
     * different endpoints. For example, "2" and "10" pass as those strings to either builder.
     */
    @Override
    public Observable<NbybHttpResponse<InviteRankingBean>> requestInviteRanking(Context context, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getInviteRanking(ApiParams.inviteRanking(pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<InviteListBean>> requestInviteList(Context context, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getInviteList(ApiParams.inviteList(pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * ApiParams.userBaseInfo supplies the parameters, and the call goes out through postUserInfo
     * rather than a get endpoint.
     */
    @Override
    public Observable<NbybHttpResponse<UserInfoBean>> requestUserInfo(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postUserInfo(ApiParams.userBaseInfo())
                .compose(new HttpTransformer<>());
    }

    /**
     * Takes no input besides the context; ApiParams.inviteResult supplies every parameter.
     */
    @Override
    public Observable<NbybHttpResponse<InviteResultBean>> requestInviteResult(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getReceiveInviteResult(ApiParams.inviteResult())
                .compose(new HttpTransformer<>());
    }


    /**
     * Matches ImRemote.requestCurrentUser in endpoint and parameters, but this copy resolves the
     * base URL through ServerUrls.getBaseUrl() on every call.
     */
    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> requestCurrentUser(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }


}
