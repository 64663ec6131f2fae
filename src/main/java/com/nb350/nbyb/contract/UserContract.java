/*
 * Declares the user-account contract. The model wraps requests for user info, a captcha, account
 * and teacher registration, phone binding, image upload, media-type children and subject lists in
 * RxJava Observables of NbybHttpResponse. The view has one callback per request, and the presenter
 * mirrors each request without the Context. Several calls carry only a String or a list of Strings
 * as payload, so the view reads its results from those raw values.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

public interface UserContract {

    interface UserModel extends BaseModel {

        Observable<NbybHttpResponse<UserInfoBean>> getUserInfo(Context context);


        Observable<NbybHttpResponse<String>> getCaptcha(Context context);


        /**
         * Ten String fields in a fixed order, listed identically in UserPresenter.register so the
         * implementation can forward them position by position. Any reordering has to be made in
         * both places, or values land in the wrong fields without a compile error.
         */
        Observable<NbybHttpResponse<String>> register(
                Context context,
                String resume,
                String idcodefront,
                String idcode,
                String certificateUrls,
                String liveareacode,
                String idcodeback,
                String checkToken,
                String goodatcode,
                String realname,
                String applyitem
        );


        Observable<NbybHttpResponse<String>> bindPhone(
                Context context,
                String phone,
                String smsCheckType
        );


        /**
         * The only method here whose main input is a List rather than a String. Its List<String>
         * result has the type that onImagesUploaded accepts.
         */
        Observable<NbybHttpResponse<List<String>>> uploadImages(
                Context context,
                List<String> pictures,
                String imgType
        );


        Observable<NbybHttpResponse<List<MediatypeChildBean>>> getMediaTypeChildren(
                Context context,
                String parentCode,
                String mediamode
        );


        /**
         * Shares the List<String> payload type with uploadImages. The view keeps the two apart
         * only through the separate callbacks onSubjectsLoaded and onImagesUploaded.
         */
        Observable<NbybHttpResponse<List<String>>> getSubjects(
                Context context,
                String dictId,
                String imgType
        );


        /**
         * Takes loginname and smscode, a different pair from bindPhone's phone and smsCheckType.
         * It returns a structured RegistTeacherFirstBean rather than a bare String.
         */
        Observable<NbybHttpResponse<RegistTeacherFirstBean>> registerTeacher(
                Context context,
                String loginname,
                String smscode
                );
    }


    interface UserView extends BaseView {


        void onUserInfoLoaded(NbybHttpResponse<UserInfoBean> response);


        void onCaptchaLoaded(NbybHttpResponse<String> response);


        void onRegisterResult(NbybHttpResponse<String> response);


        void onPhoneBound(NbybHttpResponse<String> response);


        void onImagesUploaded(NbybHttpResponse<List<String>> response);


        void onMediaTypeChildrenLoaded(NbybHttpResponse<List<MediatypeChildBean>> response);


        void onSubjectsLoaded(NbybHttpResponse<List<String>> response);


        void onTeacherRegistered(NbybHttpResponse<RegistTeacherFirstBean> response);
    }


    abstract class UserPresenter extends BasePresenter<UserView, UserModel> {


        public abstract void loadCaptcha();


        public abstract void register(
                String resume,
                String idcodefront,
                String idcode,
                String certificateUrls,
                String liveareacode,
                String idcodeback,
                String checkToken,
                String goodatcode,
                String realname,
                String applyitem
        );


        public abstract void registerTeacher(
                String loginname,
                String smscode
        );


        public abstract void uploadImages(
                List<String> pictures,
                String imgType
        );


        public abstract void loadUserInfo();


        public abstract void loadMediaTypeChildren(
                String parentCode,
                String mediamode
        );


        public abstract void loadSubjects(
                String dictId,
                String imgType
        );


        public abstract void bindPhone(
                String phone,
                String smsCheckType
        );

    }

}
