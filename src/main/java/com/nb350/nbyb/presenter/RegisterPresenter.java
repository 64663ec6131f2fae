/*
 * Backs user registration and account screens by wrapping model requests: each method asks model
 * for one result, registers the subscription with addSubscription, and passes the response to its
 * own view callback. All eight methods treat outcomes the same way: an ApiException goes to
 * view.showMessage, onCookieReady repeats the same method with the captured arguments, and success
 * reaches the callback. No state is kept here beyond the inherited model, view and context.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.UserContract;

import java.util.List;

public class RegisterPresenter extends UserContract.UserPresenter {

    /**
     * Requests media type children with parentCode and mediamode and hands the list to
     * onMediaTypeChildrenLoaded.
     */
    @Override
    public void loadMediaTypeChildren(String parentCode, String mediamode) {
        // A rerun from onCookieReady reuses parentCode and mediamode unchanged and adds another
        // subscription.
        addSubscription(model.getMediaTypeChildren(context, parentCode, mediamode).subscribe(new ResponseSubscriber<List<MediatypeChildBean>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<MediatypeChildBean>> response) {
                loadMediaTypeChildren(parentCode, mediamode);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<MediatypeChildBean>> response) {
                view.onMediaTypeChildrenLoaded(response);
            }
        }));
    }

    /**
     * All ten parameters are Strings and are forwarded to model.register by position, so the order
     * here must match the model's parameter order; swapping two arguments still compiles but hands
     * each value to the wrong model parameter.
     */
    @Override
    public void register(String resume, String idcodefront, String idcode, String certificateUrls, String liveareacode, String idcodeback, String checkToken, String goodatcode, String realname, String applyitem) {
        addSubscription(model.register(context, resume, idcodefront, idcode, certificateUrls, liveareacode, idcodeback, checkToken, goodatcode, realname, applyitem).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                // On failure onRegisterResult is not called, so the view learns of a failed
                // registration only through showMessage.
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                // The whole call repeats with all ten arguments, including idcodefront and
                // idcode, in the same order.
                register(resume, idcodefront, idcode, certificateUrls, liveareacode, idcodeback, checkToken, goodatcode, realname, applyitem);
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                // The response is passed on unchanged; this method does not inspect it.
                view.onRegisterResult(response);
            }
        }));
    }

    @Override
    public void registerTeacher(String loginname, String smscode) {
        // Sends loginname and smscode to registerTeacher. The result reaches onTeacherRegistered.
        addSubscription(model.registerTeacher(context, loginname, smscode).subscribe(new ResponseSubscriber<RegistTeacherFirstBean>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<RegistTeacherFirstBean> response) {
                // The rerun sends the same loginname and smscode as first given.
                registerTeacher(loginname, smscode);
            }

            @Override
            public void onSuccess(NbybHttpResponse<RegistTeacherFirstBean> response) {
                view.onTeacherRegistered(response);
            }
        }));
    }

    @Override
    public void bindPhone(String phone, String smsCheckType) {
        // Sends phone and smsCheckType to model.bindPhone. The result reaches onPhoneBound.
        addSubscription(model.bindPhone(context, phone, smsCheckType).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                // The rerun reuses the captured phone and smsCheckType.
                bindPhone(phone, smsCheckType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onPhoneBound(response);
            }
        }));
    }

    @Override
    public void loadCaptcha() {
        // Takes no arguments; only context goes to getCaptcha, and the String result reaches
        // onCaptchaLoaded.
        addSubscription(model.getCaptcha(context).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                loadCaptcha();
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onCaptchaLoaded(response);
            }
        }));
    }

    @Override
    public void loadSubjects(String dictId, String imgType) {
        // dictId and imgType go to getSubjects as given. The result reaches onSubjectsLoaded.
        addSubscription(model.getSubjects(context, dictId, imgType).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<String>> response) {
                loadSubjects(dictId, imgType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<String>> response) {
                view.onSubjectsLoaded(response);
            }
        }));
    }

    @Override
    public void uploadImages(List<String> pictures, String imgType) {
        // The pictures list is passed on as given, and the same list object is reused if the request
        // repeats.
        addSubscription(model.uploadImages(context, pictures, imgType).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<String>> response) {
                // Because pictures is the same list object, changes the caller makes to it after
                // the first call show up in a rerun.
                uploadImages(pictures, imgType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<String>> response) {
                view.onImagesUploaded(response);
            }
        }));
    }

    @Override
    public void loadUserInfo() {
        // Like loadCaptcha, only context is passed; the UserInfoBean result reaches
        // onUserInfoLoaded and failures reach showMessage.
        addSubscription(model.getUserInfo(context).subscribe(new ResponseSubscriber<UserInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UserInfoBean> response) {
                loadUserInfo();
            }

            @Override
            public void onSuccess(NbybHttpResponse<UserInfoBean> response) {
                view.onUserInfoLoaded(response);
            }
        }));
    }
}
