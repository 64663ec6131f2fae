/*
 * Issues the account and teacher-application requests, including two image uploads. Every method
 * packs strings through an ApiParams factory, calls an NbybApiService method on a service from
 * RetrofitManager at ServerUrls.getBaseUrl(), and composes the result with HttpTransformer.
 * uploadImages and getSubjects first wrap local files as multipart parts, which are sent alongside
 * the parameters from ApiParams.uploadImage(imgType). No fields are kept, so no call depends on an
 * earlier one within this class.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.UserContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MediatypeChildBean;
import com.nb350.nbyb.bean.user.RegistTeacherFirstBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import rx.Observable;

import java.io.File;
import java.util.List;

/**
 * 用户注册相关
 */
public class UserApiImpl3 implements UserContract.UserModel {
    /**
     * The request actually sent is getStateText with ApiParams.teacherApplyInfo(), and the payload
     * is a plain String.
     */
    @Override
    public Observable<NbybHttpResponse<String>> getCaptcha(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.teacherApplyInfo())
                .compose(new HttpTransformer<>());
    }

    /**
     * All ten strings go to ApiParams.teacherRegister in the same order as this signature and are
     * sent by postRegisterTeacherSecond. Because they are all strings, a call site that swaps any
     * two still compiles.
     */
    @Override
    public Observable<NbybHttpResponse<String>> register(Context context, String resume, String idcodefront, String idcode, String certificateUrls, String liveareacode, String idcodeback, String checkToken, String goodatcode, String realname, String applyitem) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postRegisterTeacherSecond(ApiParams.teacherRegister(resume, idcodefront, idcode, certificateUrls, liveareacode, idcodeback, checkToken, goodatcode, realname, applyitem))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<UserInfoBean>> getUserInfo(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postUserInfo(ApiParams.userBaseInfo())
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<String>>> uploadImages(Context context, List<String> imagePaths, String imgType) {
        // The body type is MultipartBody.FORM, but only its parts are kept below. The builder
        // therefore serves just to collect Part objects.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Part names follow the list index: two paths give the fields imgFile0 and imgFile1, each
        // carrying the name from File.getName(), such as photo.jpg for dir/photo.jpg. An empty
        // list adds no part, and OkHttp's build() then throws IllegalStateException. Files are not
        // read here, so a missing file shows up only when the body is written.
        for (int i = 0; i < imagePaths.size(); i++) {
            //这里对集合进行遍历。
            File file = new File(imagePaths.get(i));
            //创建requestBody对图片进行封装。
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //将图片作为表单字段添加。
            builder.addFormDataPart("imgFile" + i, file.getName(), requestBody);
        }
        // Only the list of parts goes to requestUploadImages. The imgType value travels separately
        // through ApiParams.uploadImage(imgType).
        List<MultipartBody.Part> parts = builder.build().parts();

        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFiles(parts, ApiParams.uploadImage(imgType))
                .compose(new HttpTransformer<>());
    }

    /**
     * Sends loginname and smscode through ApiParams.registTeacherFirst to getRegistTeacherFirst
     * and yields a RegistTeacherFirstBean. register uses postRegisterTeacherSecond instead.
     */
    @Override
    public Observable<NbybHttpResponse<RegistTeacherFirstBean>> registerTeacher(Context context, String loginname, String smscode) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getRegistTeacherFirst(ApiParams.registTeacherFirst(loginname, smscode))
                .compose(new HttpTransformer<>());
    }

    /**
     * The request sent is sendVerifyCode with phone and smsCheckType, and it yields a String.
     */
    @Override
    public Observable<NbybHttpResponse<String>> bindPhone(Context context, String phone, String smsCheckType) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .sendVerifyCode(ApiParams.sendVerifyCode(phone, smsCheckType))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<String>>> getSubjects(Context context, String imgPath, String imgType) {
        // Unlike uploadImages, the single file becomes one part named imgFile with no index and is
        // sent through uploadFile rather than uploadFiles. A null imgPath makes new File throw
        // NullPointerException here.
        File file = new File(imgPath);
        //创建requestBody对图片进行封装。
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("imgFile", file.getName(), requestBody);

        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFile(part, ApiParams.uploadImage(imgType))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<MediatypeChildBean>>> getMediaTypeChildren(Context context, String parentCode, String mediamode) {
        // parentCode and mediamode are forwarded unchanged, and no check is made here.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getChildList(ApiParams.mediaTypeChild(parentCode, mediamode))
                .compose(new HttpTransformer<>());
    }


}
