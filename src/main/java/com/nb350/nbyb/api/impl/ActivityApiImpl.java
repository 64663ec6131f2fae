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
     * Takes only the context; the request parameters come entirely from ApiParams.userAds().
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
     * activityId, ruleId and addressId go together in one receive request; none of them is checked
     * here.
     */
    @Override
    public Observable<NbybHttpResponse<ActReceiveBean>> fetchReceive(Context context, String activityId, String ruleId, String addressId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .receiveAct(ApiParams.actReceive(activityId, ruleId, addressId))
                .compose(new HttpTransformer<>());
    }

    /**
     * pageNum and pageSize are strings passed on unparsed.
     */
    @Override
    public Observable<NbybHttpResponse<ActUserActPrizeBean>> fetchUserPrize(Context context, String pageNum, String pageSize) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUserActPrize(ApiParams.userActPrizeList(pageNum, pageSize))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<ActPrizeBizInfoBean>> fetchPrizeInfo(Context context, String id) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getActPrizeBizInfo(ApiParams.prizeBizInfo(id))
                .compose(new HttpTransformer<>());
    }

    /**
     * Unlike fetchUserSaveAds, this takes addressId and postalCode. The order must match
     * ApiParams.updateAds. Every value is a String, so a swapped pair still compiles.
     */
    @Override
    public Observable<NbybHttpResponse<UserUpdateAdsBean>> fetchUpdateAds(Context context, String cityCode, String cityName, String addressId, String houseNumber, String phone, String recipient, String postalCode) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUpdateAds(ApiParams.updateAds(cityCode, cityName, addressId, houseNumber, phone, recipient, postalCode))
                .compose(new HttpTransformer<>());
    }

    /**
     * Sends address rather than addressId, and no postalCode. The same positional String order
     * rule as fetchUserUpdateAds applies.
     */
    @Override
    public Observable<NbybHttpResponse<UserSaveAdsBean>> fetchSaveAds(Context context, String cityCode, String cityName, String address, String houseNumber, String phone, String recipient) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getSaveAds(ApiParams.saveAds(cityCode, cityName, address, houseNumber, phone, recipient))
                .compose(new HttpTransformer<>());
    }
}
