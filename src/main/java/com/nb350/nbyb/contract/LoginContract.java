/*
 * Declares the login and registration MVP contract, covering account, guest and SMS-code login,
 * phone binding, SMS sending and verification, registration, device-token upload, logout and app
 * config. A LoginPresenter implementation calls LoginModel fetches, each an rx Observable of
 * NbybHttpResponse, and passes the results to the LoginView callback with the same payload type.
 * onLogin and onLoginByCode both take LoginBean, so they are told apart only by which one is
 * called. Every argument after the Context is a String.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.SmsRegisterBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface LoginContract{

    interface LoginView extends BaseView {

        /** 登录结果 */
        void onLogin(NbybHttpResponse<LoginBean> resp);

        /**
         * It receives a bare String payload, as do onBindResult, onSmsSent, onAppConfig and
         * onVerifyResult.
         */
        void onRegisterResult(NbybHttpResponse<String> resp);

        /** requestLoginWithAccount */
        void onLoginByCode(NbybHttpResponse<LoginBean> resp);

        /** requestBindPhone */
        void onBindResult(NbybHttpResponse<String> resp);

        /** requestSmsCode */
        void onSmsSent(NbybHttpResponse<String> resp);

        /** requestRegister */
        void onSmsRegister(NbybHttpResponse<SmsRegisterBean> resp);

        void onAppConfig(NbybHttpResponse<String> resp);

        /** The payload type matches fetchUserDeviceToken. */
        void onDeviceTokenSet(NbybHttpResponse<UserSetDeviceTokenBean> resp);

        void onVerifyResult(NbybHttpResponse<String> resp);

        /**
         * It takes the act_newAct payload that fetchNewAct emits.
         */
        void onNewAct(NbybHttpResponse<act_newAct> resp);
    }

    abstract class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

        /**
         * It takes an actId, whereas fetchNewAct takes only a Context.
         */
        public abstract void requestNewAct(String actId);

        //请求token和user返回 LoginBean，重点
        public abstract void requestLoginWithAccount(String account, String password, String type, String deviceToken, String appVer,
                                                     String osVer, String model, String imei, String wxOpenId, String binded,
                                                     String loginType, String extend);

        public abstract void requestPasswordCheck(String mobile,String type,String password);

        public abstract void requestGuestLogin();

        public abstract void requestBindPhone(String mobile,String smsCode);

        public abstract void requestSmsCode(String mobile,String smsType,String extend);

        /**
         * The arguments follow fetchSmsRegister's order (ApiParams.smsRegister: nick, loginname,
         * smscode, pwd, invitecode). All are Strings, so a swap compiles silently.
         */
        public abstract void requestRegister(String nick, String mobile, String smsCode, String password, String inviteCode);

        /**
         * It takes a single String, which fetchUserDeviceToken also names deviceToken.
         */
        public abstract void requestDeviceToken(String deviceToken);

        public abstract void requestLogout();

        /**
         * It takes the same pair, under the same meaning, as fetchVerifyResult's phone and
         * smscode.
         */
        public abstract void requestSmsVerify(String mobile,String smsCode);
    }

    interface LoginModel extends BaseModel {

        /**
         * It takes twelve String parameters after the Context, among them unionid, openid, nick,
         * avatar and the location fields. Since all are Strings, the compiler does not check their
         * order.
         */
        Observable<NbybHttpResponse<LoginBean>> fetchLogin(Context context,String type,String unionid,String uuid,String openid,String nick,String avatar,String sex,String isYellowVip,String yellowVipLevel,String country,String province,String city);

        Observable<NbybHttpResponse<String>> fetchSmsCode(Context context,String phone,String smsCheckType);

        /**
         * It returns SmsRegisterBean, whereas the other SMS fetches, fetchSmsCode and
         * fetchVerifyResult, return a bare String.
         */
        Observable<NbybHttpResponse<SmsRegisterBean>> fetchSmsRegister(Context context,String nick,String loginname,String smscode,String pwd,String invitecode);

        /** /register/check: "1" the number has an account (login), "2" it has none (register). */
        Observable<NbybHttpResponse<String>> fetchSecretText(Context context,String loginname);

        /**
         * It takes only a Context and emits a bare String, which is the payload onAppConfig
         * receives.
         */
        Observable<NbybHttpResponse<String>> fetchAppConfig(Context context);

        Observable<NbybHttpResponse<String>> fetchVerifyResult(Context context,String phone,String smscode);

        Observable<NbybHttpResponse<act_newAct>> fetchNewAct(Context context);

        /**
         * It returns LoginBean, the same payload that onLoginByCode and onLogin accept.
         */
        Observable<NbybHttpResponse<LoginBean>> fetchLoginByCode(Context context,String loginname,String pwd,String smscode);

        Observable<NbybHttpResponse<String>> fetchBindPhone(Context context,String loginType,String openid,String sign);

        Observable<NbybHttpResponse<UserSetDeviceTokenBean>> fetchUserDeviceToken(Context context,String deviceToken);
    }


}
