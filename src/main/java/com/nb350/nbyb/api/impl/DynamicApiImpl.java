package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.DynamicContract;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

/**
 * pageNumber, pageSize and viewtype are all Strings passed in this order to ApiParams.dynList;
 * pageSize goes out as given, with no numeric check or conversion here.
 */
public class DynamicApiImpl implements DynamicContract.DynamicModel {
    @Override
    public Observable<NbybHttpResponse<cbo_dynList>> fetchDynList(Context context, String pageNumber, String pageSize, String viewtype) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDynList(ApiParams.dynList(pageNumber, pageSize, viewtype))
                .compose(new HttpTransformer<cbo_dynList>());
    }
}
