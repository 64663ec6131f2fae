package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.PwdOperatorFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * Password contract: user info, the SMS code, a code check that yields PwdOperatorFirstBean, and
 * the change that takes the new password with that check's token.
 */
public interface PasswordContract{

    interface PasswordView extends BaseView {

        void onUserInfo(NbybHttpResponse<UserInfoBean> bean);

        void onPwdOperatorFirst(NbybHttpResponse<PwdOperatorFirstBean> bean);

        void onPwdResult(NbybHttpResponse<String> bean);

        void onPwdSubmit(NbybHttpResponse<String> bean);
    }

    abstract class PasswordPresenter extends BasePresenter<PasswordView, PasswordModel> {

        public abstract void requestUserInfo();

        /** Sends the SMS code: /sms/sendvcode. */
        public abstract void requestPwdReset(String phone, String smsType);

        /** /user/pwdOperatorFirst: the code checked, a checkToken comes back. */
        public abstract void requestPwdCheck(String phone, String smsCode, String operator);

        /** /user/pwdOperator: the new password with the checkToken. */
        public abstract void requestPwdChange(String phone, String checkToken, String newPwd, String operator);
    }

    interface PasswordModel extends BaseModel {

        Observable<NbybHttpResponse<UserInfoBean>> fetchUserInfo(Context context);

        Observable<NbybHttpResponse<String>> fetchPwdResult(Context context, String phone, String smsCheckType);

        Observable<NbybHttpResponse<PwdOperatorFirstBean>> fetchPwdOperatorFirst(Context context, String loginname, String smscode, String operator);

        Observable<NbybHttpResponse<String>> fetchPwdSubmit(Context context, String loginname, String checkToken, String pwd, String operator);
    }


}
