/*
 * Runs one modify request through the model and routes its outcome to the view; a cookie-ready
 * signal repeats the request.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.ModifyContract;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.data.ApiException;

/**
 * Submits a modify request for key and value. The view sees either a failure message or
 * the result.
 */
public class PairPresenter extends ModifyContract.ModifyPresenter {
    @Override
    public void submitModify(String key, String value) {
        // key and value go to fetchModify unchanged, and the subscriber keeps both so a repeat
        // sends the same pair.
        addSubscription(model.fetchModify(context, key, value)
                .subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException apiException) {
                view.showMessage(apiException);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                // Issues a new request and subscription; this response is discarded.
                submitModify(key, value);
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.showModify(response);
            }
        }));
    }
}
