/*
 * Loads one page of the activity list from the model and delivers it to the view's
 * onActivityListLoaded. A failure is turned into a response with ok set to false and the
 * exception's errorMessage, so every outcome reaches the view through that one callback.
 * onCookieReady repeats the request with the same page number and page size.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.news.ActActListBean;
import com.nb350.nbyb.contract.ActivityListContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class NewsPresenter extends ActivityListContract.ActivityListPresenter {
    @Override
    public void loadActivityList(String pageNumber, String pageSize) {

        addSubscription(model.getActivityList(context,pageNumber,pageSize)
                .subscribe(new ResponseSubscriber<ActActListBean>() {
                    // Only ok and msg are set on this new response, so the view has to check ok
                    // before reading any other field.
                    @Override
                    public void onFailure(ApiException exception) {
                        NbybHttpResponse<ActActListBean> response = new NbybHttpResponse<>();
                        response.ok = false;
                        response.msg = exception.errorMessage;
                        view.onActivityListLoaded(response);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<ActActListBean> response) {
                        loadActivityList(pageNumber, pageSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<ActActListBean> response) {
                        view.onActivityListLoaded(response);
                    }
                }));
    }
}
