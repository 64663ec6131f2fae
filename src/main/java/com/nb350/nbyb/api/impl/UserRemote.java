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

import m.h_2;

/**
 * Invite and user-account model. Each method builds its own NbybApiService from
 * ServerUrls.getBaseUrl() on every call.
 */
public class UserRemote implements InviteContract.InviteModel {


    @Override
    public h_2<NbybHttpResponse<UserCoinInfoBean>> requestCoinInfo(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<InviteReceiveBean>> requestInviteReceive(Context context, String inviteCode, String param, String sign) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .receiveInvite(ApiParams.inviteReceive(inviteCode, param, sign))
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<InviteRankingBean>> requestInviteRanking(Context context, String number, String param) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getInviteRanking(ApiParams.inviteRanking(number, param))
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<InviteListBean>> requestInviteList(Context context, String param, String sign3) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getInviteList(ApiParams.inviteList(param, sign3))
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<UserInfoBean>> requestUserInfo(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postUserInfo(ApiParams.userBaseInfo())
                .S(new HttpTransformer<>());
    }

    @Override
    public h_2<NbybHttpResponse<InviteResultBean>> requestInviteResult(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getInviteResult(ApiParams.inviteResult())
                .S(new HttpTransformer<>());
    }


    @Override
    public h_2<NbybHttpResponse<UserCurrBean>> requestCurrentUser(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getCurrentUser(ApiParams.currentUser())
                .S(new HttpTransformer<>());
    }


}
