/*
 * Loads one page of the dyn list, selected by type and actid, and delivers both success and
 * failure to view.onDynList. A failure is converted into a response with ok false and the
 * exception's message, so the view checks ok instead of implementing a separate error callback.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.DynamicContract.DynamicPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class DynamicListPresenter extends DynamicPresenter {

    @Override
    public void requestDynList(String type, String page, String actid) {
        addSubscription(model.fetchDynList(context, type, page, actid)
                .subscribe(new ResponseSubscriber<cbo_dynList>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<cbo_dynList> response) {
                        // Resends type, page and actid unchanged under a new subscription.
                        requestDynList(type, page, actid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<cbo_dynList> response) {
                        view.onDynList(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // msg carries e.errorMessage, and no other field is filled in.
                        NbybHttpResponse<cbo_dynList> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = e.errorMessage;
                        view.onDynList(response);
                    }
                }));
    }
}
