package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.ResultContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

/**
 * Both methods take roomId and imgUrls and report String responses to the view. Failures go to
 * showMessage only.
 */
public class TextPresenter extends ResultContract.ResultPresenter {

    @Override
    public void submitResult(String roomId, String imgUrls) {
        // Sends model.getResult and reports through onResultLoaded.
        addSubscription(model.getResult(context, roomId, imgUrls).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onResultLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                submitResult(roomId, imgUrls);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    @Override
    public void loadResult(String roomId, String imgUrls, String fourId, String preVid) {
        // Sends model.postResult and reports through onResultSubmitted. fourId and preVid pass to
        // the model unchanged.
        addSubscription(model.postResult(context, roomId, imgUrls, fourId, preVid).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.onResultSubmitted(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                loadResult(roomId, imgUrls, fourId, preVid);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }
}
