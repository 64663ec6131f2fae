/*
 * Fetches the app configuration through the inherited model and context, then sends any failure to
 * view.showMessage and a success response to view.onAppConfigLoaded.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.app_conf;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.AppConfigContract;

public class AppConfigPresenter extends AppConfigContract.AppConfigPresenter {
    @Override
    public void loadAppConfig() {
        addSubscription(model.getAppConfig(context).subscribe(new ResponseSubscriber<app_conf>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<app_conf> response) {
                // Calls loadAppConfig again with no arguments, so a fresh request is subscribed
                // and registered through addSubscription.
                loadAppConfig();
            }

            @Override
            public void onSuccess(NbybHttpResponse<app_conf> response) {
                view.onAppConfigLoaded(response);
            }
        }));
    }
}
