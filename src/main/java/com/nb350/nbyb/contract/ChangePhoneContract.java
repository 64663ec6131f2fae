/*
 * Declares the MVP contract for changing the account's phone number. A ChangePhonePresenter
 * implementation turns each request into a ChangePhoneModel fetch, which returns an rx Observable
 * of NbybHttpResponse, and hands the response to the ChangePhoneView callback that takes the same
 * payload type. Every model fetch takes a Context first, and every other parameter is a String, so
 * the compiler does not check argument order.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ChangePhoneFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface ChangePhoneContract{

    interface ChangePhoneView extends BaseView {

        void onUserInfo(NbybHttpResponse<UserInfoBean> bean);

        void onChangePhoneFirst(NbybHttpResponse<ChangePhoneFirstBean> bean);

        void onChangeResult(NbybHttpResponse<String> bean);

        void onVerifyResult(NbybHttpResponse<String> bean);
    }

    abstract class ChangePhonePresenter extends BasePresenter<ChangePhoneView, ChangePhoneModel> {

        public abstract void requestUserInfo();

        /**
         * fetchSmsSend takes the same pair in order, as phone and smsCheckType.
         */
        public abstract void requestVerifyCode(String mobile, String signText);

        public abstract void requestCheckCode(String smsCode,String TimeStamp );

        public abstract void requestChangePhone(String mobile,String smscode,String timeStamp);
    }

    interface ChangePhoneModel extends BaseModel {

        Observable<NbybHttpResponse<UserInfoBean>> fetchUserInfo(Context context);

        Observable<NbybHttpResponse<String>> fetchSmsSend(Context context,String phone,String smsCheckType);

        /**
         * Its ChangePhoneFirstBean response is the payload type that onChangePhoneFirst accepts.
         */
        Observable<NbybHttpResponse<ChangePhoneFirstBean>> fetchChangePhoneFirst(Context context,String loginname,String smscode);

        /**
         * This is the only fetch here that takes a checkToken, and its bare String payload is the
         * type onChangeResult accepts.
         */
        Observable<NbybHttpResponse<String>> fetchChangePhoneResult(Context context,String loginname,String smscode,String checkToken);
    }


}
