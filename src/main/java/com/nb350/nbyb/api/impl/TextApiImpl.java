package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.ResultContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

/**
 * Implements ResultContract, and both calls yield a plain String payload.
 */
public class TextApiImpl implements ResultContract.ResultApi {
    /**
     * Sends rd and st through ApiParams.sendVerifyCode as a form post.
     */
    @Override
    public Observable<NbybHttpResponse<String>> getResult(Context context, String rd, String st) {

        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postFormText(ApiParams.sendVerifyCode(rd, st))
                .compose(new HttpTransformer<>());
    }

    /**
     * Posts the user name and password with st and verifyCodeKey. The fifth slot of
     * ApiParams.passwordOperator is always null.
     */
    @Override
    public Observable<NbybHttpResponse<String>> postResult(Context context, String userName, String password, String st, String verifyCodeKey) {

        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postNoteText(ApiParams.passwordOperator(userName, password, st, verifyCodeKey,null))
                .compose(new HttpTransformer<>());
    }
}
