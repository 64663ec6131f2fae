/*
 * Fetches the app configuration as one request that takes nothing from the caller but the Context,
 * and returns the response wrapping app_conf.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.AppConfigContract;
import com.nb350.nbyb.bean.common.app_conf;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class AppConfigApiImpl implements AppConfigContract.AppConfigApi {

    @Override
    public Observable<NbybHttpResponse<app_conf>> getAppConfig(Context context) {
        // The base URL is read from ServerUrls.getBaseUrl() on each call, and the Observable goes
        // back to the caller unsubscribed, with HttpTransformer composed on.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getAppConfig(ApiParams.appConfig())
                .compose(new HttpTransformer<>());
    }

}
