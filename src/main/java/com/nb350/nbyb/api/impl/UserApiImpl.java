/*
 * Backs LoginContract.LoginModel with ten requests around registration and sign-in. Every method
 * runs the same chain: RetrofitManager for the context, a builder pointed at
 * ServerUrls.getBaseUrl(), one NbybApiService endpoint fed by one ApiParams builder, then
 * HttpTransformer for the reply type. Two of the methods take nothing but context, and three read
 * their reply as a plain String. The class holds no fields, so values such as an SMS code, an
 * openid or a sign must be carried between calls by the caller.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.SmsRegisterBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.contract.LoginContract;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

public class UserApiImpl implements LoginContract.LoginModel {

    /**
     * Sends the parameters from ApiParams.logout() through getNickText and reads the reply as a
     * plain String. It needs nothing but context.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchAppConfig(Context context) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getNickText(ApiParams.logout())
                .compose(new HttpTransformer<String>());
    }

    /**
     * All five Strings go to ApiParams.smsRegister in declared order.
     */
    @Override
    public Observable<NbybHttpResponse<SmsRegisterBean>> fetchSmsRegister(Context context, String nick, String loginname, String smscode, String pwd,String invitecode) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postSmsRegister(ApiParams.smsRegister(nick,loginname,smscode,pwd,invitecode))
                .compose(new HttpTransformer<SmsRegisterBean>());
    }

    /**
     * Twelve Strings, from type through city, go to ApiParams.thirdLoginCallback in declared order
     * and out through postSmsLogin. The reply is a LoginBean, the same type fetchLoginByCode
     * returns. isYellowVip and yellowVipLevel stay text, and since every argument is a String, a
     * swapped pair such as province and city still compiles.
     */
    @Override
    public Observable<NbybHttpResponse<LoginBean>> fetchLogin(Context context, String type, String unionid, String uuid, String openid, String nick, String avatar, String sex, String isYellowVip,String yellowVipLevel, String country, String province,  String city) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postSmsLogin(ApiParams.thirdLoginCallback(type,unionid,uuid,openid,nick,avatar,sex,isYellowVip,yellowVipLevel,country,province,city))
                .compose(new HttpTransformer<LoginBean>());
    }

    /**
     * Sends loginname through ApiParams.registerCheck and getSecretText.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchSecretText(Context context, String loginname) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getSecretText(ApiParams.registerCheck(loginname))
                .compose(new HttpTransformer<String>());
    }

    /**
     * PasswordApiImpl.fetchPwdResult and UserInfoApiImpl.fetchSmsSend build this same request from
     * ApiParams.sendVerifyCode and postFormText. A change made here does not reach those two
     * copies.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchSmsCode(Context context, String phone, String smsCheckType) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postFormText(ApiParams.sendVerifyCode(phone,smsCheckType))
                .compose(new HttpTransformer<String>());
    }

    /**
     * Takes only context. ApiParams.newAct() supplies the parameters, and the reply is one
     * act_newAct.
     */
    @Override
    public Observable<NbybHttpResponse<act_newAct>> fetchNewAct(Context context) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getNewAct(ApiParams.newAct())
                .compose(new HttpTransformer<act_newAct>());
    }

    /**
     * loginType, openid and sign map in order onto ApiParams.thirdLogin and are posted via
     * postTagText.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchBindPhone(Context context, String loginType, String openid,String sign) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postTagText(ApiParams.thirdLogin(loginType,openid,sign))
                .compose(new HttpTransformer<String>());
    }

    /**
     * loginname, pwd and smscode go to ApiParams.login in this order and out through
     * postQuickLogin.
     */
    @Override
    public Observable<NbybHttpResponse<LoginBean>> fetchLoginByCode(Context context, String loginname, String pwd,String smscode) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postQuickLogin(ApiParams.login(loginname,pwd,smscode))
                .compose(new HttpTransformer<LoginBean>());
    }

    /**
     * deviceToken is passed unchanged to ApiParams.setDeviceToken, including a null or empty
     * value. The reply is a UserSetDeviceTokenBean.
     */
    @Override
    public Observable<NbybHttpResponse<UserSetDeviceTokenBean>> fetchUserDeviceToken(Context context, String deviceToken) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getSetDeviceToken(ApiParams.setDeviceToken(deviceToken))
                .compose(new HttpTransformer<UserSetDeviceTokenBean>());
    }

    /**
     * phone and smscode go to ApiParams.checkSmsForRegister in that order and are sent through
     * getCodeText. The outcome is read as a plain String.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchVerifyResult(Context context, String phone, String smscode) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCodeText(ApiParams.checkSmsForRegister(phone,smscode))
                .compose(new HttpTransformer<String>());
    }
}
