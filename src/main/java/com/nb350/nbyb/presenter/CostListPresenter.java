/*
 * Fetches one page of cost records filtered by actid, room name and end time. Successes go to
 * view.onCostList and failures to view.showMessage. A cookie-ready signal repeats the request with
 * the same four arguments as a new subscription.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UsercostListBean;
import com.nb350.nbyb.contract.UserCostContract.UserCostPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class CostListPresenter extends UserCostPresenter {

    @Override
    public void requestCostList(String actid, String roomname, String endtime, String page) {
        // The four filter strings reach the model exactly as passed; this class does not check
        // them for null or empty values.
        addSubscription(model.fetchCostList(context, actid, roomname, endtime, page)
                .subscribe(new ResponseSubscriber<UsercostListBean>() {
                    @Override
                    public void onCookieReady(NbybHttpResponse<UsercostListBean> response) {
                        requestCostList(actid, roomname, endtime, page);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UsercostListBean> response) {
                        view.onCostList(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }
                }));
    }
}
