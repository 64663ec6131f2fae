/*
 * Requests the home content list from five caller filters as a list of pstbiz_list items, and
 * returns the Observable with HttpTransformer composed on and nothing subscribed.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.HomeListContract;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.util.List;

import rx.Observable;

/**
 * HomeListApiImpl
 *
 * @describe 使用RetrofitManager来提供我们的service
 */
public class HomeListApiImpl implements HomeListContract.HomeListApi {
    @Override
    public Observable<NbybHttpResponse<List<pstbiz_list>>> getHomeList(Context context, String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        // The other five values go in signature order, and the sixth pstBizList position, which
        // RechargeApiImpl fills with tid, is always null here.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getPstbizList(ApiParams.pstBizList(pstCode,pageSize,pstMode,orderField,typeCode,null))
                .compose(new HttpTransformer<>());
    }
}
