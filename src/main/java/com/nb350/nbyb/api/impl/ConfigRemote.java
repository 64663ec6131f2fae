/*
 * Fetches app-wide configuration and the IM server details for a user. Each call goes through a
 * newly built NbybApiService at the current ServerUrls base URL, and its response is wrapped in
 * NbybHttpResponse and passed through HttpTransformer.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.app_conf;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.contract.ConfigContract;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class ConfigRemote implements ConfigContract.ConfigModel {

    /**
     * Takes no input besides the context; ApiParams.appConfig supplies every request parameter.
     */
    @Override
    public Observable<NbybHttpResponse<app_conf>> requestAppConf(Context context) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getAppConfig(ApiParams.appConfig())
                .compose(new HttpTransformer<>());
    }

    /**
     * The uid is the only input; ApiParams.roomInstImServer turns it into the request parameters
     * sent through getImServer.
     */
    @Override
    public Observable<NbybHttpResponse<ImServerBean>> requestImServer(Context context, String uid) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getImServer(ApiParams.roomInstImServer(uid))
                .compose(new HttpTransformer<>());
    }
}
