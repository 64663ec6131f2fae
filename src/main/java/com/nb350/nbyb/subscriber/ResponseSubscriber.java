/*
 * RxJava subscriber for NbybHttpResponse values that routes every outcome to three abstract
 * callbacks. In onError, an ApiException goes straight to onFailure; anything else is wrapped with
 * code 1007 first. A response that is not ok and has code 1006 goes to a Dispatcher on
 * BackgroundExecutor, which fetches an access token there. The Dispatcher then posts a
 * TokenHandler to the UI thread. That handler saves a non-empty token as the "tPiJo" preference
 * and calls onCookieReady; otherwise it calls onFailure.
 */
package com.nb350.nbyb.subscriber;

import android.text.TextUtils;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.check.executor.BackgroundExecutor;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.net.util.AccessTokenFetcher;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.PrefsUtils;
import com.nb350.nbyb.util.StackTraceUtils;

import rx.Subscriber;

/**
 * Description：拦截session过期或cookie没有的情况，统一处理异常响应内容
 *
 * @param <T> 请求数据的实体类型
 */
public abstract class ResponseSubscriber<T> extends Subscriber<NbybHttpResponse<T>> {

    private String tag = ResponseSubscriber.class.getSimpleName();

    @Override
    public void onCompleted() {
    }

    // 非ApiException的异常统一包装成"代码错误"
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onFailure((ApiException) e);
        } else {
            // Every error that is not an ApiException is reported with code 1007 and the message
            // "代码错误".
            ApiException exception = new ApiException(e, 1007);
            exception.errorMessage = "代码错误";
            exception.errorDetail = StackTraceUtils.getStackTraceString(exception);
            onFailure(exception);
        }
    }


    @Override
    public void onNext(NbybHttpResponse<T> hecResponse) {
        // Only a failed response with code 1006 takes the token path. There, onSuccess is not
        // called; onFailure is called if no token is fetched. Every other response, failed or not,
        // goes to onSuccess.
        if ((hecResponse.ok == false) && (hecResponse.code == 1006)) {
            // 1006 代表cookie没有
            dispatchAsync(hecResponse);
        } else {
            onSuccess(hecResponse);
        }

    }

    // 错误处理
    public abstract void onFailure(ApiException exception);

    // 获取通行证后回调
    public abstract void onCookieReady(NbybHttpResponse<T> hecResponse);

    // 正常处理
    public abstract void onSuccess(NbybHttpResponse<T> hecResponse);

    private void dispatchAsync(NbybHttpResponse<T> hecResponse) {
        // The Dispatcher captures this subscriber and the response, so the callbacks still reach
        // this instance after onNext has returned.
        BackgroundExecutor.getInstance().execute(new Dispatcher(this, hecResponse));
    }

    static class Dispatcher implements Runnable {
        final ResponseSubscriber owner;
        final NbybHttpResponse response;

        Dispatcher(ResponseSubscriber owner, NbybHttpResponse response) {
            this.owner = owner;
            this.response = response;
        }

        @Override
        public void run() {
            // This call runs on the executor's thread, not on the thread that delivered onNext.
            String accessToken = AccessTokenFetcher.getAccessToken();
            //在这里切换到主线程
            DensityUtil.runOnUiThread(new TokenHandler(this, accessToken));

        }
    }

    static class TokenHandler implements Runnable {
        final Dispatcher dispatcher;
        final String token;

        TokenHandler(Dispatcher dispatcher, String token) {
            this.dispatcher = dispatcher;
            this.token = token;
        }

        @Override
        public void run() {
            // On a null or empty token nothing is stored and onFailure is called.
            if (!TextUtils.isEmpty(token)) {
                // The token is saved before onCookieReady runs, so a request made in that callback
                // already gets it as the "tPiJo" cookie from CookieManager2.
                PrefsUtils.putStringPref("tPiJo", token);
                dispatcher.owner.onCookieReady(dispatcher.response);
            } else {
                // The failure keeps the response's code, which on this path is always 1006.
                dispatcher.owner.onFailure(new ApiException(
                        new Throwable("access token unavailable"), dispatcher.response.code));
            }
        }
    }


}
