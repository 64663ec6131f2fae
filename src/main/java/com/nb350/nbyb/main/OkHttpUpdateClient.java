package com.nb350.nbyb.main;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.util.Map;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import okhttp3.Call;

/**
 * HttpManager for the update library. Every result is reported only through the supplied callback:
 * failures go to onError with g(e, response), and successes pass the body string to onResponse.
 */
public class OkHttpUpdateClient implements HttpManager {

    @Override
    public void C(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
        ((PostFormBuilder) OkHttpUtils
                .q()
                .h(url))
                .a(params)
                .d()
                .e(new StringCallback() {
                    @Override
                    public void d(Call call, Response response, Exception e, int id) {
                        callback.onError(g(e, response));
                    }

                    @Override
                    public void e(String response, int id) {
                        callback.onResponse(response);
                    }
                });
    }

    @Override
    public void K(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
        ((GetBuilder) OkHttpUtils
                .g()
                .h(url))
                .a(params)
                .d()
                .e(new StringCallback() {
                    @Override
                    public void d(Call call, Response response, Exception e, int id) {
                        callback.onError(g(e, response));
                    }

                    @Override
                    public void e(String response, int id) {
                        callback.onResponse(response);
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final HttpManager.FileCallback callback) {
        // path and fileName go to the file callback, whose resulting File is passed to onResponse.
        OkHttpUtils.g().h(url)
                .d().e(new FileCallBack(path, fileName) {
            @Override
            public void a(float progress, long total, int id) {
                // progress and total are forwarded unchanged.
                callback.onProgress(progress, total);
            }

            @Override
            public void c(Request request, int id) {
                // super.c runs first so the base callback's own pre-request step still happens
                // before onBefore.
                super.c(request, id);
                callback.onBefore();
            }

            @Override
            public void d(Call call, Response response, Exception e, int id) {
                callback.onError(g(e, response));
            }

            @Override
            public void e(File response, int id) {
                callback.onResponse(response);
            }
        });
    }
}
