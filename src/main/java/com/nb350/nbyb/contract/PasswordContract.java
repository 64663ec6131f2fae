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
 * Password contract: user info, a reset step, a code check that yields PwdOperatorFirstBean, and a
 * change that takes old and new passwords.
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

        public abstract void requestPwdReset(String token,String phone);

        public abstract void requestPwdCheck(String phone,String code,String token);

        /**
         * The four arguments keep fetchPwdSubmit's order. old_password comes before newPassword,
         * and since both are Strings a swap goes unnoticed.
         */
        public abstract void requestPwdChange(String old_password,  String newPassword,String phone,String smsCode);
    }

    interface PasswordModel extends BaseModel {

        Observable<NbybHttpResponse<UserInfoBean>> fetchUserInfo(Context context);

        Observable<NbybHttpResponse<String>> fetchPwdResult(Context context, String password,String timeStamp);

        Observable<NbybHttpResponse<PwdOperatorFirstBean>> fetchPwdOperatorFirst(Context context, String phone, String smsCode,String timeStamp);

        Observable<NbybHttpResponse<String>> fetchPwdSubmit(Context context,String old_password, String newPassword,String phone,String smsCode);
    }


}
