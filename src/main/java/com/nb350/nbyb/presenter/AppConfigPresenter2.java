/*
 * Fetches the IM server details and the app configuration through the inherited model, and reports
 * each outcome to the view through one callback per request. Each request's subscription is
 * registered with addSubscription, and an anonymous ResponseSubscriber routes its failure,
 * cookie-ready and success cases. Failures become a response with ok set to false, so onImServer
 * and onAppConf receive both outcomes and must check ok before using the data.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.app_conf;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.contract.ConfigContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class AppConfigPresenter2 extends ConfigContract.ConfigPresenter {

    @Override
    public void requestImServer(String uid) {
        addSubscription(model.requestImServer(context, uid).subscribe(new ResponseSubscriber<ImServerBean>() {

            @Override
            public void onFailure(ApiException exception) {
                // The failure is built into a response by hand instead of going to showMessage, so
                // the view handles both outcomes in one callback; only ok and msg are set here,
                // and no payload is filled in.
                NbybHttpResponse<ImServerBean> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = exception.errorMessage;
                view.onImServer(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<ImServerBean> response) {
                // On cookie ready, the IM server request is repeated with the same uid, adding
                // another subscription.
                requestImServer(uid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<ImServerBean> response) {
                view.onImServer(response);
            }
        }));
    }

    @Override
    public void loadAppConf() {
        addSubscription(model.requestAppConf(context).subscribe(new ResponseSubscriber<app_conf>() {
            @Override
            public void onFailure(ApiException exception) {
                NbybHttpResponse<app_conf> response = new NbybHttpResponse<>();
                response.ok = false;
                response.msg = exception.errorMessage;
                view.onAppConf(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<app_conf> response) {
                // Restarts loadAppConf with no arguments, which subscribes again and registers the
                // new subscription next to the earlier one.
                loadAppConf();
            }

            @Override
            public void onSuccess(NbybHttpResponse<app_conf> response) {
                view.onAppConf(response);
            }
        }));
    }

}
