/*
 * Supplies the coin model of CoinContract by turning each call into one request on NbybApiService.
 * Parameters come from ApiParams, the base URL comes from ServerUrls.getBaseUrl(), and the
 * resulting Observable is composed with an HttpTransformer typed to the expected bean. The class
 * keeps no fields, so calls share no state and need no particular order. Nothing here subscribes,
 * so the caller decides when a request runs.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.GetCoinDetailBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.contract.CoinContract;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

public class CoinApiImpl implements CoinContract.CoinModel {

    /**
     * Takes nothing besides context. The parameters are whatever ApiParams.coinInfo() builds; they
     * are sent with postCoinInfo, and the reply is read as UserCoinInfoBean.
     */
    @Override
    public Observable<NbybHttpResponse<UserCoinInfoBean>> fetchCoinInfo(Context context) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<UserCoinInfoBean>());
    }

    /**
     * coinmode, pageNumber, month and pageSize are all Strings and reach ApiParams.coinDetail in this
     * order. month is passed as given, with no date parsing here.
     */
    @Override
    public Observable<NbybHttpResponse<GetCoinDetailBean>> fetchCoinDetail(Context context, String coinmode, String pageNumber, String month, String pageSize) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCoinDetail(ApiParams.coinDetail(coinmode,pageNumber,month,pageSize))
                .compose(new HttpTransformer<GetCoinDetailBean>());
    }
}
