/*
 * Posts two text requests: one built by ApiParams.sendVerifyCode for a phone, and one carrying
 * login name, SMS code, password and operator. Each reply is read as a response wrapping a String.
 * No state links the two calls here.
 */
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

public class TextApiImpl implements ResultContract.ResultApi {
    /**
     * Sends phone and smsCheckType through ApiParams.sendVerifyCode as a form post.
     */
    @Override
    public Observable<NbybHttpResponse<String>> getResult(Context context, String phone, String smsCheckType) {

        // This goes to the postFormText endpoint, while postResult uses postNoteText. Both keep
        // the reply as a plain String.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postFormText(ApiParams.sendVerifyCode(phone, smsCheckType))
                .compose(new HttpTransformer<>());
    }

    /**
     * Posts loginname and smscode with pwd and operator. The fifth slot of
     * ApiParams.passwordOperator is always null.
     */
    @Override
    public Observable<NbybHttpResponse<String>> postResult(Context context, String loginname, String smscode, String pwd, String operator) {

        // The four values are passed in signature order, so pwd lands third and operator fourth.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postNoteText(ApiParams.passwordOperator(loginname, smscode, pwd, operator,null))
                .compose(new HttpTransformer<>());
    }
}
