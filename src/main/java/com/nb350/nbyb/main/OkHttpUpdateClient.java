package com.nb350.nbyb.main;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import e.k.a.a.d.i_2;
import e.k.a.a.e.f_2;

import i.c0;
import i.e0;

import java.io.File;
import java.util.Map;

/**
 * HttpManager for the update library. Every result is reported only through the supplied callback:
 * failures go to onError with g(e, response), and successes pass the body string to onResponse.
 */
public class OkHttpUpdateClient implements HttpManager {

    @Override
    public void C(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
        ((i_2) e.k.a.a.b_2
                .q()
                .h(url))
                .a(params)
                .d()
                .e(new f_2() {
                    @Override
                    public void d(i.e_2 call, e0 response, Exception e, int id) {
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
        ((e.k.a.a.d.a) e.k.a.a.b_2
                .g()
                .h(url))
                .a(params)
                .d()
                .e(new f_2() {
                    @Override
                    public void d(i.e_2 call, e0 response, Exception e, int id) {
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
        e.k.a.a.b_2.g().h(url)
                .d().e(new e.k.a.a.e.c_2(path, fileName) {
            @Override
            public void a(float progress, long total, int id) {
                // progress and total are forwarded unchanged.
                callback.onProgress(progress, total);
            }

            @Override
            public void c(c0 request, int id) {
                // super.c runs first so the base callback's own pre-request step still happens
                // before onBefore.
                super.c(request, id);
                callback.onBefore();
            }

            @Override
            public void d(i.e_2 call, e0 response, Exception e, int id) {
                callback.onError(g(e, response));
            }

            @Override
            public void e(File response, int id) {
                callback.onResponse(response);
            }
        });
    }
}
