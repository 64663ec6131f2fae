/*
 * Backs UserCostContract.UserCostModel with a single paged cost-list query. The query is built
 * through RetrofitManager and ServerUrls.getBaseUrl(), sent by getUserCostList with parameters
 * from ApiParams.costList, and composed with HttpTransformer for UsercostListBean. No state is
 * kept between calls.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UsercostListBean;
import com.nb350.nbyb.contract.UserCostContract;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

public class UserCostApiImpl implements UserCostContract.UserCostModel {

    /**
     * pageNumber and endtime are Strings, forwarded with pageSize and begintime in this order to
     * ApiParams.costList. Nothing is validated or converted here.
     */
    @Override
    public Observable<NbybHttpResponse<UsercostListBean>> fetchCostList(Context context, String pageNumber, String endtime, String pageSize, String begintime) {
        // Example: fetchCostList(ctx, "1", "e", "20", "b") calls costList("1", "e", "20", "b"), so
        // begintime comes last, after endtime and pageSize.
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getUserCostList(ApiParams.costList(pageNumber,endtime,pageSize,begintime))
                .compose(new HttpTransformer<UsercostListBean>());
    }
}
