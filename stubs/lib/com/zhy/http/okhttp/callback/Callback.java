// Working replacement written for this project (not the okhttputils library): the result callback
// of a request; every method but parseNetworkResponse runs on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** progress is the transferred fraction (0..1) of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on the network thread; its result goes to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** response is null when no answer came. */
    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** A readable message for a failed request. */
    public String validateError(Exception error, Response response) {
        if (response != null) return "HTTP " + response.code() + " " + response.message();
        return error == null ? "request failed" : String.valueOf(error.getMessage());
    }
}
