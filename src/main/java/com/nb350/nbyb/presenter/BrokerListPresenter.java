/*
 * Requests one page of brokers filtered by city and sort code and reports every outcome through
 * the view's single onBrokerList callback. A failure is repackaged as an unsuccessful response
 * instead of taking a separate error path, so the view handles success and error in one place.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.cmty.cbo_brokerList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.BrokerContract.BrokerPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class BrokerListPresenter extends BrokerPresenter {

    @Override
    public void requestBrokerList(String city, String sortcode, String page) {
        addSubscription(model.fetchBrokerList(context, city, sortcode, page)
                .subscribe(new ResponseSubscriber<cbo_brokerList>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<cbo_brokerList> response) {
                        // Re-entering the outer method registers a fresh subscription with the
                        // same captured city, sortcode and page, so the repeated request matches
                        // the first.
                        requestBrokerList(city, sortcode, page);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<cbo_brokerList> response) {
                        view.onBrokerList(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Only ok and msg are set on this synthetic response, so the view must
                        // test ok before reading anything else.
                        NbybHttpResponse<cbo_brokerList> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = e.errorMessage;
                        view.onBrokerList(response);
                    }
                }));
    }
}
