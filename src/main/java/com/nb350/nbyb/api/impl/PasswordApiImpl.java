/*
 * Backs PasswordContract.PasswordModel with four steps: reading the user info, sending a verify
 * code, a first step that takes the SMS code, and a final submit that carries a checkToken. Each
 * method builds its request the same way: RetrofitManager, ServerUrls.getBaseUrl(), one
 * NbybApiService endpoint fed by ApiParams, and HttpTransformer for the reply type. The class
 * holds no state, so any value one step needs from another, such as checkToken, must be carried by
 * the caller.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.PwdOperatorFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.contract.PasswordContract;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

public class PasswordApiImpl implements PasswordContract.PasswordModel {

    /**
     * Sends the same request as UserInfoApiImpl.fetchUserInfo: ApiParams.userBaseInfo() posted via
     * postUserInfo and read as UserInfoBean.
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
     * Sends the same verify-code request as UserApiImpl.fetchSmsCode, with phone and smsCheckType
     * unchanged.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchPwdResult(Context context, String phone, String smsCheckType) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postFormText(ApiParams.sendVerifyCode(phone,smsCheckType))
                .compose(new HttpTransformer<String>());
    }

    /**
     * loginname, smscode and operator reach ApiParams.passwordOperatorFirst in declared order. The
     * reply is a PwdOperatorFirstBean.
     */
    @Override
    public Observable<NbybHttpResponse<PwdOperatorFirstBean>> fetchPwdOperatorFirst(Context context, String loginname, String smscode, String operator) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postPwdOperator(ApiParams.passwordOperatorFirst(loginname,smscode,operator))
                .compose(new HttpTransformer<PwdOperatorFirstBean>());
    }

    /**
     * The argument order differs from this method's own: ApiParams.passwordOperator receives the
     * phone, no SMS code, the new password, the operator and then the checkToken last.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchPwdSubmit(Context context, String loginname, String checkToken, String pwd, String operator) {
        // Example: fetchPwdSubmit(ctx, "p", "k", "w", "o") calls passwordOperator("p", null, "w",
        // "o", "k"). The second slot is always null.
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postNoteText(ApiParams.passwordOperator(loginname,null,pwd,operator,checkToken))
                .compose(new HttpTransformer<String>());
    }
}
