// Working replacement written for this project (not the update_app library): the HTTP access the
// app update flow is given, with its result callbacks.
package com.vector.update_app;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** progress is the downloaded fraction (0..1) of total bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
