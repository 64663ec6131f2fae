/*
 * Sends two kinds of community request: an image upload wrapped as a multipart part, and a post
 * operation whose fifteen string values go into ApiParams.cboOperator. Both methods take a service
 * builder from RetrofitManager for the Context, target ServerUrls.getBaseUrl(), create
 * NbybApiService and compose the reply with a new HttpTransformer. Neither method subscribes.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.CommunityApi;
import com.nb350.nbyb.bean.cmty.cbo_operator;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

import java.io.File;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommunityApiImpl implements CommunityApi.Api {

    @Override
    public Observable<NbybHttpResponse<List<String>>> uploadImage(Context context, String imgPath, String imgType) {
        // 以 multipart 表单形式封装图片文件
        File file = new File(imgPath);
        // The file is not read at this point: OkHttp opens it only when the body is written, so a
        // missing or unreadable path fails once the request runs, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's file name is the last path segment, so imgPath "/sdcard/pics/a.jpg" is sent
        // as "a.jpg" under the form field imgFile.
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);

        // imgType travels apart from the file part, as parameters built by ApiParams.uploadImage.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .uploadFile(body,ApiParams.uploadImage(imgType))
                .compose(new HttpTransformer<>());
    }

    // 社区发帖
    @Override
    public Observable<NbybHttpResponse<cbo_operator>> publishPost(Context context, String mode, String imgs, String level, String prid, String oper, String comment, String comid, String title, String repid, String content, String did,String torepid,String cover,String topicid,String bizid) {
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postDynOperator(ApiParams.cboOperator(mode,imgs,level,prid,oper,comment,comid,title,repid,content,did,torepid,cover,topicid,bizid))
                .compose(new HttpTransformer<>());
    }
}
