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

/**
 * 用户信息接口的实现；
 */
public class UserProfileApiImpl implements UserInfoContract.UserInfoModel {
    @Override
    public m.h_2<NbybHttpResponse<UserInfoBean>> fetchUserInfo(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postUserInfo(ApiParams.userBaseInfo())
                .S(new HttpTransformer<>());
    }

    /**
     * Sends the ApiParams.logout() parameters through getNickText and reads the body as a String.
     */
    @Override
    public m.h_2<NbybHttpResponse<String>> fetchToken(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getNickText(ApiParams.logout())
                .S(new HttpTransformer<>());
    }

    /**
     * Uploads every path in one request. paths must not be null, and an empty list adds no file
     * parts. authToken is passed only to ApiParams.uploadImage.
     */
    @Override
    public m.h_2<NbybHttpResponse<List<String>>> fetchTags(Context context, List<String> paths, String authToken) {
        i.y.a builder = new i.y.a()
                .g(i.y.j_5);
        // The index keeps each field name distinct and follows list order: three paths are sent as
        // imgFile0, imgFile1 and imgFile2.
        for (int index = 0; index < paths.size(); index++) {
            // Building a File does not check that the path exists.
            File file = new File(paths.get(index));
            i.d0 requestBody = i.d0.create(i.x.d("multipart/form-data"), file);
            builder.b("imgFile" + index, file.getName(), requestBody);
        }
        List<i.y.b_2> parts = builder.f().d();
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFiles(parts, ApiParams.uploadImage(authToken))
                .S(new HttpTransformer<>());
    }

    /**
     * Same request as VideoApiImpl.fetchDictList.
     */
    @Override
    public m.h_2<NbybHttpResponse<List<dict_child>>> fetchDictList(Context context, String dictId) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getDictChildList(ApiParams.dictChild(dictId))
                .S(new HttpTransformer<>());
    }

    /**
     * Same request as AccountApiImpl.fetchModify; both send ApiParams.userBaseUpdate(password,
     * birthday).
     */
    @Override
    public m.h_2<NbybHttpResponse<String>> fetchUpdateResult(Context context, String password, String birthday) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.userBaseUpdate(password, birthday))
                .S(new HttpTransformer<>());
    }

    /**
     * Single-file counterpart of fetchTags. The one part is named imgFile with no index, unlike
     * the imgFile0, imgFile1 names used there.
     */
    @Override
    public m.h_2<NbybHttpResponse<List<String>>> fetchSavedTags(Context context, String path, String authToken) {
        File file = new File(path);
        i.d0 requestBody = i.d0.create(i.x.d("multipart/form-data"), file);
        i.y.b_2 part = i.y.b_2.e("imgFile", file.getName(), requestBody);
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFile(part, ApiParams.uploadImage(authToken))
                .S(new HttpTransformer<>());
    }
}
