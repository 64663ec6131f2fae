/*
 * Uploads feedback images and submits the feedback form through the model, then reports each
 * result to the view. Both methods register their subscription with addSubscription and send
 * successes to their own view callback. Failures go to view.showMessage as the raw ApiException.
 * When onCookieReady fires, each method calls itself again with the same arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.common.sys_feedback;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.FeedbackContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;

public class FeedbackPresenter extends FeedbackContract.FeedbackPresenter {

    @Override
    public void uploadImages(List<String> imageList, String imgType) {
        // The callbacks capture imageList and imgType, so a retry after onCookieReady uploads exactly
        // the same images with the same imgType.
        addSubscription(model.uploadFeedbackImages(context, imageList, imgType).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            public void onSuccess(NbybHttpResponse<List<String>> response) {
                view.onImagesUploaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<String>> response) {
                uploadImages(imageList, imgType);
            }

            @Override
            public void onFailure(ApiException e) {
                // No failed response is built here, so onImagesUploaded is never called for a
                // failed upload.
                view.showMessage(e);
            }
        }));
    }

    /**
     * All four fields pass to model.postFeedback unchanged. A retry resubmits the same four
     * values, so the whole feedback is sent again.
     */
    @Override
    public void submitFeedback(String qq, String imgs, String phone, String content) {
        addSubscription(model.postFeedback(context, qq, imgs, phone, content).subscribe(new ResponseSubscriber<sys_feedback>() {
            @Override
            public void onSuccess(NbybHttpResponse<sys_feedback> response) {
                view.onFeedbackSubmitted(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<sys_feedback> response) {
                submitFeedback(qq, imgs, phone, content);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }
}
