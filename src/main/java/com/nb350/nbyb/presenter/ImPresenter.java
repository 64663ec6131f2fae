/*
 * Loads IM server data for a user id and the current user's data, and forwards each result to the
 * view. Each load subscribes to a model call and hands the subscription to addSubscription. The
 * subscriber reacts in one of three ways: a failure goes to showMessage, a success goes to the
 * matching show method, and a cookie-ready signal runs the same load again. The two loads share no
 * state and can be called in any order.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.contract.ImServerContract;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.data.ApiException;

public class ImPresenter extends ImServerContract.ImPresenter {

    @Override
    public void loadImServer(String uid) {
        // uid is captured by the subscriber, so the cookie-ready branch can repeat the request
        // with the same value.
        addSubscription(model.fetchImServer(context, uid)
                .subscribe(new ResponseSubscriber<ImServerBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<ImServerBean> response) {
                        // Repeats with the same uid. The cookie-ready response itself is
                        // never shown to the view.
                        loadImServer(uid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<ImServerBean> response) {
                        view.showImServer(response);
                    }
                }));
    }

    @Override
    public void loadCurrentUser() {
        addSubscription(model.fetchCurrentUser(context)
                .subscribe(new ResponseSubscriber<UserCurrBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
                        // Runs the load again as a new subscription; nothing from this response
                        // reaches the view.
                        loadCurrentUser();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                        view.showCurrentUser(response);
                    }
                }));
    }
}
