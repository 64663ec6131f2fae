/*
 * Supplies the activity-list request for ActivityListContract. The one method gets a service
 * builder from RetrofitManager for the given Context and points it at the base URL from
 * ServerUrls. It then creates NbybApiService, posts the paging values built by ApiParams.actList,
 * and returns the Observable composed with a new HttpTransformer. Subscribing is left to the
 * caller.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.ActivityListContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.news.ActActListBean;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

/**
 * Has no fields, so an instance carries no state from one call to the next.
 */
public class ActivityApiImpl2 implements ActivityListContract.ActivityListApi {


    // 获取活动列表
    @Override
    public Observable<NbybHttpResponse<ActActListBean>> getActivityList(Context context, String pageNumber, String pageSize) {
        // Both paging values are Strings and are forwarded unchecked, page number before page size,
        // as in the signature.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postActList(ApiParams.actList(pageNumber,pageSize))
                .compose(new HttpTransformer<>());
    }
}
