/*
 * Sends a key/value account update through a single request chain. RetrofitManager for the given
 * context builds an NbybApiService on ServerUrls.getBaseUrl(). getStateText carries the parameters
 * from ApiParams.userBaseUpdate, and HttpTransformer is composed onto the result.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.ModifyContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;
import rx.Observable;

/**
 * 账户信息修改的接口实现类；
 */
public class AccountApiImpl implements ModifyContract.ModifyModel {
    /**
     * key and value reach ApiParams.userBaseUpdate unchanged, key first, and the body is read as a
     * String.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchModify(Context context, String key, String value) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.userBaseUpdate(key, value))
                .compose(new HttpTransformer<>());
    }
}
