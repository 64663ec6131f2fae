/*
 * Fetches one page of the broker list for a type. The RetrofitManager instance for the context
 * builds an NbybApiService on ServerUrls.getBaseUrl(), getBrokerList receives parameters from
 * ApiParams.brokerList, and HttpTransformer is composed onto the result.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.BrokerContract;
import com.nb350.nbyb.bean.cmty.cbo_brokerList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;
import rx.Observable;

/**
 * 经纪人的接口实现类；
 */
public class BrokerApiImpl implements BrokerContract.BrokerModel {
    /**
     * pageNumber and pageSize are paging strings passed unparsed. type goes on as given, with no
     * null or empty check here.
     */
    @Override
    public Observable<NbybHttpResponse<cbo_brokerList>> fetchBrokerList(Context context, String pageNumber, String pageSize, String type) {
        // Arguments reach ApiParams.brokerList as pageNumber, pageSize, type, in the same order as
        // the parameters, and the body is read as cbo_brokerList.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getBrokerList(ApiParams.brokerList(pageNumber, pageSize, type))
                .compose(new HttpTransformer<>());
    }
}
