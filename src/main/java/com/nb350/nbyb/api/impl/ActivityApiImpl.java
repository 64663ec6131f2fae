/*
 * Six request methods for the prize model, each built the same way. The RetrofitManager instance
 * for the context supplies a new service builder bound to ServerUrls.getBaseUrl(). One
 * NbybApiService endpoint is called with parameters from an ApiParams helper, and HttpTransformer
 * is composed onto the returned Observable. The class keeps no fields, so the methods share no
 * state and can be called in any order. fetchSaveAds and fetchUpdateAds both send a record made of
 * other, detailaddress, province, phone, city and name; only the update also sends an id.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.PrizeContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ActPrizeBizInfoBean;
import com.nb350.nbyb.bean.user.ActReceiveBean;
import com.nb350.nbyb.bean.user.ActUserActPrizeBean;
import com.nb350.nbyb.bean.user.UserAdsBean;
import com.nb350.nbyb.bean.user.UserSaveAdsBean;
import com.nb350.nbyb.bean.user.UserUpdateAdsBean;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.util.List;
import rx.Observable;

/**
 * 活动接口
 */
public class ActivityApiImpl implements PrizeContract.PrizeModel {
    /**
     * Takes nothing besides context: ApiParams.userAds() supplies every parameter, and the body is
     * read as a list of UserAdsBean.
     */
    @Override
    public Observable<NbybHttpResponse<List<UserAdsBean>>> fetchAds(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUserAdsList(ApiParams.userAds())
                .compose(new HttpTransformer<>());
    }

    /**
     * floginName, userPid and adrid go together in one receive request; none of them is checked
     * here.
     */
    @Override
    public Observable<NbybHttpResponse<ActReceiveBean>> fetchReceive(Context context, String floginName, String userPid, String adrid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .receiveAct(ApiParams.actReceive(floginName, userPid, adrid))
                .compose(new HttpTransformer<>());
    }

    /**
     * pageNumber and pageSize are strings passed on unparsed.
     */
    @Override
    public Observable<NbybHttpResponse<ActUserActPrizeBean>> fetchUserPrize(Context context, String pageNumber, String pageSize) {
        // ApiParams.userActPrizeList receives pageNumber before pageSize, the same order as this
        // method's parameters, and the page comes back as ActUserActPrizeBean.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUserActPrize(ApiParams.userActPrizeList(pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * userPid is the only value sent, through ApiParams.prizeBizInfo. fetchReceive takes a
     * parameter of the same name as its second argument.
     */
    @Override
    public Observable<NbybHttpResponse<ActPrizeBizInfoBean>> fetchPrizeInfo(Context context, String userPid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getActPrizeBizInfo(ApiParams.prizeBizInfo(userPid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Unlike fetchSaveAds, this takes id. The order must match
     * ApiParams.updateAds. Every value is a String, so a swapped pair still compiles.
     */
    @Override
    public Observable<NbybHttpResponse<UserUpdateAdsBean>> fetchUpdateAds(Context context, String other, String detailaddress, String province, String phone, String city, String name, String id) {
        // Arguments keep this method's order all the way down, with other first and id last. The
        // body is read as UserUpdateAdsBean through getUpdateAds.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUpdateAds(ApiParams.updateAds(other, detailaddress, province, phone, city, name, id))
                .compose(new HttpTransformer<>());
    }

    /**
     * Sends no id. The same positional String order
     * rule as fetchUpdateAds applies.
     */
    @Override
    public Observable<NbybHttpResponse<UserSaveAdsBean>> fetchSaveAds(Context context, String other, String detailaddress, String province, String phone, String city, String name) {
        // Passes the same six values as fetchUpdateAds in the same order, so switching between the
        // two calls means only adding or dropping the trailing id. The body is read as
        // UserSaveAdsBean.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getSaveAds(ApiParams.saveAds(other, detailaddress, province, phone, city, name))
                .compose(new HttpTransformer<>());
    }
}
