/*
 * Asks the server whether a feature is switched on and passes a boolean to a callback.
 * checkSysOpen builds a Retrofit service for the base URL, sends the sys-check request with param,
 * and keeps the subscription in a CompositeSubscription. release unsubscribes and then drops it.
 * Every outcome ends in onSuccess, because a failure is turned into a non-ok response with no
 * data, so the callback receives false instead of an error. Call release when the owner goes away,
 * and do not call checkSysOpen after release, because subscription is then null.
 */
package com.nb350.nbyb.check;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nb350.nbyb.bean.common.sys_check;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 查询功能是否开启的帮助类
 */
public class SysCheckHelper {
    /**
     * Holds every in-flight request so release can cancel them all together. release sets it to
     * null.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    private Context context;
    /**
     * Nullable, and passed unchanged to ApiParams.sysCheck to build the request.
     */
    private String param;

    public SysCheckHelper(@NonNull Context context, @Nullable String param) {
        this.context = context;
        this.param = param;
    }

    public void release() {
        // The null check lets release be called more than once; any call after the first does
        // nothing.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void checkSysOpen(OpenFlagCallback callback) {
        subscription.add(
                RetrofitManager.getInstance(context)
                        .newServiceBuilder()
                        .baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getSysCheck(ApiParams.sysCheck(param))
                        .compose(new HttpTransformer<>())
                        .subscribe(new ResponseSubscriber<sys_check>() {
                            @Override
                            public void onFailure(ApiException exception) {
                                // The response is built with data left null, so onSuccess below
                                // yields false. The error message is stored in msg but is not
                                // passed to the callback.
                                NbybHttpResponse response = new NbybHttpResponse();
                                response.ok = false;
                                response.msg = exception.errorMessage;
                                onSuccess(response);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<sys_check> response) {
                                // When the cookie becomes ready, the whole request is sent again
                                // with the same callback, which adds a new subscription.
                                checkSysOpen(callback);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<sys_check> response) {
                                boolean isOpen = false;
                                // Only an openflag of exactly 1 counts as open. For example,
                                // openflag 0 or 2, or missing data, gives false.
                                if (response.data != null && response.data.openflag == 1) {
                                    isOpen = true;
                                }

                                // A null callback is allowed: the request still runs, but the
                                // result is dropped.
                                if (callback != null) {
                                    callback.onResult(isOpen);
                                }
                            }
                        })
        );
    }


    /**
     * Receives true only when the server reported openflag 1, and false for every failure.
     */
    public interface OpenFlagCallback {
        /**
         * @param result 返回功能是否开启的结果
         */
        void onResult(boolean result);
    }
}
