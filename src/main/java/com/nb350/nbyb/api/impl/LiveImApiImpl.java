/*
 * Two independent requests, each on a new NbybApiService bound to ServerUrls.getBaseUrl(), and
 * both pass through HttpTransformer. One returns an ImServerBean for a uid and the other returns
 * the current user. No state is kept between them, so either can be called first.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.ImServerContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;
import rx.Observable;

/**
 * 直播IM的接口实现类；
 */
public class LiveImApiImpl implements ImServerContract.ImModel {
    /**
     * uid is passed through ApiParams.roomInstImServer unchecked.
     */
    @Override
    public Observable<NbybHttpResponse<ImServerBean>> fetchImServer(Context context, String uid) {
        // The body is parsed as ImServerBean through getImServer.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getImServer(ApiParams.roomInstImServer(uid))
                .compose(new HttpTransformer<>());
    }

    /**
     * Identical to AttentionApiImpl.fetchCurrentUser. ApiParams.currentUser() takes no input, so
     * only the context differs between calls.
     */
    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> fetchCurrentUser(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }
}
