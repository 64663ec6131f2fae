/*
 * Uploads feedback images as multipart form parts and reads the reply as a list of strings.
 * Separately, it posts the qq, imgs, phone and content fields of a feedback entry, and the two
 * calls share no state.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.FeedbackContract;
import com.nb350.nbyb.bean.common.sys_feedback;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import java.io.File;
import java.util.List;

import rx.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackApiImpl implements FeedbackContract.FeedbackApi {
    @Override
    public Observable<NbybHttpResponse<List<String>>> uploadFeedbackImages(Context context, List<String> mFileUrlList, String imgType) {
        //1.创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each path yields a part named imgFile plus its index, so two paths give imgFile0 and
        // imgFile1, each carrying its file's own name. An empty list leaves the builder with no
        // parts, and OkHttp's build() then throws IllegalStateException.
        for (int i = 0; i < mFileUrlList.size(); i++) {
            File file = new File(mFileUrlList.get(i));  //生成文件
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);  //生成请求体
            builder.addFormDataPart("imgFile" + i, file.getName(), imageBody); //添加每一个请求体到Body中
        }
        //2.根据Body创建上传的请求体
        List<MultipartBody.Part> parts = builder.build().parts();
        // Only the parts of the built body are sent, together with the parameters from
        // ApiParams.uploadImage(imgType).
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).uploadFiles(parts, ApiParams.uploadImage(imgType))
                .compose(new HttpTransformer<>());
    }


    @Override
    public Observable<NbybHttpResponse<sys_feedback>> postFeedback(Context context, String qq, String imgs, String phone, String content) {
        // The four fields go to ApiParams.sysFeedback in the order qq, imgs, phone, content.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postFeedback(ApiParams.sysFeedback(qq, imgs, phone, content))
                .compose(new HttpTransformer<>());
    }
}
