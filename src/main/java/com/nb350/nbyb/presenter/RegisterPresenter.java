package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.UserContract;

import java.util.List;

/**
 * Each method sends one model request and passes only a successful response to the view. Every
 * failure goes to showMessage.
 */
public class RegisterPresenter extends UserContract.UserPresenter {

    /**
     * Requests media type children with phone and captchaType and hands the list to
     * onMediaTypeChildrenLoaded.
     */
    @Override
    public void login(String phone, String captchaType) {
        addSubscription(model.getMediaTypeChildren(context, phone, captchaType).subscribe(new ResponseSubscriber<List<MediatypeChildBean>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<MediatypeChildBean>> response) {
                login(phone, captchaType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<MediatypeChildBean>> response) {
                view.onMediaTypeChildrenLoaded(response);
            }
        }));
    }

    @Override
    public void register(String phone, String loginPassword, String verCode, String nickname, String pic, String certificate, String sex, String signature, String medieType, String subject) {
        // The ten fields go to the model unchanged and in declaration order. Swapping two String
        // arguments still compiles but sends the wrong values.
        addSubscription(model.register(context, phone, loginPassword, verCode, nickname, pic, certificate, sex, signature, medieType, subject).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                // The whole call repeats with all ten arguments, including loginPassword and
                // verCode, in the same order.
                register(phone, loginPassword, verCode, nickname, pic, certificate, sex, signature, medieType, subject);
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onRegisterResult(response);
            }
        }));
    }

    @Override
    public void bindPhone(String code, String invisterCode) {
        // Sends code and invisterCode to registerTeacher. The result reaches onTeacherRegistered.
        addSubscription(model.registerTeacher(context, code, invisterCode).subscribe(new ResponseSubscriber<RegistTeacherFirstBean>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<RegistTeacherFirstBean> response) {
                bindPhone(code, invisterCode);
            }

            @Override
            public void onSuccess(NbybHttpResponse<RegistTeacherFirstBean> response) {
                view.onTeacherRegistered(response);
            }
        }));
    }

    @Override
    public void changePassword(String phone, String loginPassword) {
        // Sends phone and loginPassword to model.bindPhone. The result reaches onPhoneBound.
        addSubscription(model.bindPhone(context, phone, loginPassword).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                changePassword(phone, loginPassword);
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onPhoneBound(response);
            }
        }));
    }

    @Override
    public void loadUserInfo() {
        // Takes no arguments, so the repeat in onCookieReady issues the identical request. The
        // result reaches onCaptchaLoaded.
        addSubscription(model.getCaptcha(context).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                loadUserInfo();
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onCaptchaLoaded(response);
            }
        }));
    }

    @Override
    public void updateProfile(String whichPage, String isinner) {
        // whichPage and isinner go to getSubjects as given. The result reaches onSubjectsLoaded.
        addSubscription(model.getSubjects(context, whichPage, isinner).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<String>> response) {
                updateProfile(whichPage, isinner);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<String>> response) {
                view.onSubjectsLoaded(response);
            }
        }));
    }

    @Override
    public void uploadImages(List<String> files, String imgType) {
        // The files list is passed on as given, and the same list object is reused if the request
        // repeats.
        addSubscription(model.uploadImages(context, files, imgType).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<String>> response) {
                uploadImages(files, imgType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<String>> response) {
                view.onImagesUploaded(response);
            }
        }));
    }

    @Override
    public void logout() {
        // Requests user info. The result reaches onUserInfoLoaded.
        addSubscription(model.getUserInfo(context).subscribe(new ResponseSubscriber<UserInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UserInfoBean> response) {
                logout();
            }

            @Override
            public void onSuccess(NbybHttpResponse<UserInfoBean> response) {
                view.onUserInfoLoaded(response);
            }
        }));
    }
}
