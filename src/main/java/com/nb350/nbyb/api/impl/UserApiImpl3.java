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
     * This class keeps no fields. Each method calls RetrofitManager.getInstance(context) and
     * ServerUrls.getBaseUrl() again, so a request always uses the base URL in force when the
     * method is called.
     */
    @Override
    public Observable<NbybHttpResponse<String>> getCaptcha(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.teacherApplyInfo())
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<String>> register(Context context, String name, String nickname, String picopt, String picPath, String mobile, String vcode, String position, String location, String industry, String intro) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postRegisterTeacherSecond(ApiParams.teacherRegister(name, nickname, picopt, picPath, mobile, vcode, position, location, industry, intro))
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
    public Observable<NbybHttpResponse<List<String>>> uploadImages(Context context, List<String> imagePaths, String oss) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each path becomes one part named by its position in the list. For "/a/x.jpg" and
        // "/b/y.png" the fields are imgFile0 with file name "x.jpg" and imgFile1 with "y.png".
        // Reordering the list changes which field a file lands in. An empty list adds no file
        // parts. Every file gets the same "multipart/form-data" type string, whatever its
        // extension.
        for (int i = 0; i < imagePaths.size(); i++) {
            //这里对集合进行遍历。
            File file = new File(imagePaths.get(i));
            //创建requestBody对图片进行封装。
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //将图片作为表单字段添加。
            builder.addFormDataPart("imgFile" + i, file.getName(), requestBody);
        }
        // Only the list of parts goes to requestUploadImages. The oss value travels separately
        // through ApiParams.uploadImage(oss).
        List<MultipartBody.Part> parts = builder.build().parts();

        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFiles(parts, ApiParams.uploadImage(oss))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<RegistTeacherFirstBean>> registerTeacher(Context context, String name, String mobile) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getRegistTeacherFirst(ApiParams.registTeacherFirst(name, mobile))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<String>> bindPhone(Context context, String phone, String vcode) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .sendVerifyCode(ApiParams.sendVerifyCode(phone, vcode))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<String>>> getSubjects(Context context, String imgPath, String oss) {
        File file = new File(imgPath);
        //创建requestBody对图片进行封装。
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The single part here is named plain "imgFile" with no index, so this upload path and
        // uploadImages use different field names. The file name sent is the last segment of
        // imgPath.
        MultipartBody.Part part = MultipartBody.Part.createFormData("imgFile", file.getName(), requestBody);

        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFile(part, ApiParams.uploadImage(oss))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<MediatypeChildBean>>> getMediaTypeChildren(Context context, String parentId, String oss) {
        // parentId and oss are forwarded unchanged, and no check is made here.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getChildList(ApiParams.mediaTypeChild(parentId, oss))
                .compose(new HttpTransformer<>());
    }


}
