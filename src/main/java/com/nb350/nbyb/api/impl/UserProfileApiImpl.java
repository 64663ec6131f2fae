/*
 * Profile requests and image uploads for the user-info model. Plain requests follow one chain:
 * RetrofitManager for the context builds an NbybApiService on ServerUrls.getBaseUrl(), an
 * ApiParams helper fills the endpoint, and HttpTransformer is composed onto the result. The two
 * upload methods first turn local file paths into OkHttp multipart parts, then send them with
 * ApiParams.uploadImage(imgType) and expect a list of strings back.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.UserInfoContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.io.File;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 用户信息接口的实现；
 */
public class UserProfileApiImpl implements UserInfoContract.UserInfoModel {
    @Override
    public Observable<NbybHttpResponse<UserInfoBean>> fetchUserInfo(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postUserInfo(ApiParams.userBaseInfo())
                .compose(new HttpTransformer<>());
    }

    /**
     * Sends ApiParams.logout() to getNickText and reads the body as a String; no other parameter
     * is built here.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchToken(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getNickText(ApiParams.logout())
                .compose(new HttpTransformer<>());
    }

    /**
     * Uploads every path in one request. paths must not be null, and an empty list adds no file
     * parts. imgType is passed only to ApiParams.uploadImage.
     */
    @Override
    public Observable<NbybHttpResponse<List<String>>> fetchTags(Context context, List<String> paths, String imgType) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Part names carry the list index. For example, paths "/a/x.jpg" and "/b/y.png" give part
        // imgFile0 with filename x.jpg and part imgFile1 with filename y.png.
        for (int index = 0; index < paths.size(); index++) {
            File file = new File(paths.get(index));
            // Each part is typed multipart/form-data. OkHttp reads the file only when the body is
            // written, so a missing or unreadable path fails when the request is sent, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgFile" + index, file.getName(), requestBody);
        }
        // Only the parts are kept from the built body. OkHttp's build() throws
        // IllegalStateException when no part was added, so an empty paths list fails at this line
        // before any request is made.
        List<MultipartBody.Part> parts = builder.build().parts();
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFiles(parts, ApiParams.uploadImage(imgType))
                .compose(new HttpTransformer<>());
    }

    /**
     * code goes to ApiParams.dictChild; VideoApiImpl.fetchDictChildren sends the same request.
     */
    @Override
    public Observable<NbybHttpResponse<List<dict_child>>> fetchDictList(Context context, String code) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDictChildList(ApiParams.dictChild(code))
                .compose(new HttpTransformer<>());
    }

    /**
     * Same request as AccountApiImpl.fetchModify; both send ApiParams.userBaseUpdate(key,
     * value).
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchUpdateResult(Context context, String key, String value) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.userBaseUpdate(key, value))
                .compose(new HttpTransformer<>());
    }

    /**
     * Sends one file through uploadFile rather than uploadFiles, as a part named imgFile with no
     * index, unlike fetchTags. The filename is the last path segment, and path must not be null,
     * since new File(null) throws NullPointerException.
     */
    @Override
    public Observable<NbybHttpResponse<List<String>>> fetchSavedTags(Context context, String path, String imgType) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("imgFile", file.getName(), requestBody);
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFile(part, ApiParams.uploadImage(imgType))
                .compose(new HttpTransformer<>());
    }
}
