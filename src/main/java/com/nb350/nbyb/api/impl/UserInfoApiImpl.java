/*
 * Backs ChangePhoneContract.ChangePhoneModel with four requests: user info, sending a verify code,
 * a first step with loginname and smscode, and the final changePhone call, which also takes a
 * checkToken. Each follows the shared chain of RetrofitManager, ServerUrls.getBaseUrl(), one
 * NbybApiService endpoint fed by ApiParams, and HttpTransformer for the reply type. No state is
 * held, so the checkToken used by the last call must be supplied by the caller.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ChangePhoneFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.contract.ChangePhoneContract;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

public class UserInfoApiImpl implements ChangePhoneContract.ChangePhoneModel {

    /**
     * loginname, smscode and checkToken go to ApiParams.changePhone in that order and out through
     * getBannerText. The result is read as a plain String.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchChangePhoneResult(Context context, String loginname, String smscode, String checkToken) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getBannerText(ApiParams.changePhone(loginname,smscode,checkToken))
                .compose(new HttpTransformer<String>());
    }

    /**
     * Sends the same request as PasswordApiImpl.fetchUserInfo: ApiParams.userBaseInfo() posted via
     * postUserInfo.
     */
    @Override
    public Observable<NbybHttpResponse<UserInfoBean>> fetchUserInfo(Context context) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postUserInfo(ApiParams.userBaseInfo())
                .compose(new HttpTransformer<UserInfoBean>());
    }

    /**
     * Matches UserApiImpl.fetchSmsCode apart from its name: phone and smsCheckType pass unchanged
     * to ApiParams.sendVerifyCode and go out via postFormText.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchSmsSend(Context context, String phone, String smsCheckType) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postFormText(ApiParams.sendVerifyCode(phone,smsCheckType))
                .compose(new HttpTransformer<String>());
    }

    /**
     * loginname and smscode, in that order, build the changePhoneFirst request.
     */
    @Override
    public Observable<NbybHttpResponse<ChangePhoneFirstBean>> fetchChangePhoneFirst(Context context, String loginname, String smscode) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getChangePhoneFirst(ApiParams.changePhoneFirst(loginname,smscode))
                .compose(new HttpTransformer<ChangePhoneFirstBean>());
    }
}
