/*
 * Passes the update library's three requests (form post, get and file download) to OkHttpUtils and
 * adapts each OkHttpUtils callback to the matching HttpManager callback. Each method only starts
 * the request and returns, and results arrive later through the callbacks. The request id that
 * OkHttpUtils supplies is ignored.
 */
package com.nb350.nbyb.main;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.util.Map;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import okhttp3.Call;

/**
 * HttpManager for the update library. Every result is reported only through the supplied callback:
 * failures go to onError with validateError(e, response), and successes pass the body string to
 * onResponse.
 */
public class OkHttpUpdateClient implements HttpManager {

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
        // OkHttpUtils builds the call from the URL and params, sending the params as a form body,
        // and runs it asynchronously.
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callback.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onResponse(response);
                    }
                });
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
        // Same as asyncPost except for the method; for get the params are added to the URL as
        // query parameters.
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callback.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onResponse(response);
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final HttpManager.FileCallback callback) {
        OkHttpUtils.get().url(url)
                .build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress and total are forwarded from FileCallBack unchanged.
                callback.onProgress(progress, total);
            }

            @Override
            public void onBefore(Request request, int id) {
                // super.onBefore runs first so the base callback's own pre-request step still happens
                // before callback.onBefore.
                super.onBefore(request, id);
                callback.onBefore();
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // Download failures are reported in the same form as failed post and get requests.
                callback.onError(validateError(e, response));
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onResponse(response);
            }
        });
    }
}
