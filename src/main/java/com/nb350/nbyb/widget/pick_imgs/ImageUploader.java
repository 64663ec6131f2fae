/*
 * Starts one upload through CommunityApiImpl for a file path and type, and collects each
 * subscription so release can cancel them together. Results go to the UploadCallback: a non-empty
 * path list on success, or a message otherwise.
 */
package com.nb350.nbyb.widget.pick_imgs;

import android.app.Activity;

import com.nb350.nbyb.api.impl.CommunityApiImpl;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Uploads one image file to /upload/img (type tells the server what it is for) and hands back the
 * server paths; release() drops uploads still running.
 */
public class ImageUploader {

    private Activity activity;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ImageUploader(Activity activity) {
        this.activity = activity;
    }

    public void upload(final String path, final String type, final UploadCallback callback) {
        // After release the activity is null, so later calls start nothing and never call the
        // callback.
        if (activity == null) return;
        Subscription s = new CommunityApiImpl().uploadImage(activity, path, type)
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    public void onFailure(ApiException e) {
                        callback.onError(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<String>> response) {
                        // When the subscriber reports the cookie ready, the same upload starts
                        // again with the same arguments and callback, adding a new subscription.
                        upload(path, type, callback);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<String>> response) {
                        // A response that is ok but has null or empty data is reported as an error
                        // with the server's msg.
                        if (response.ok && response.data != null && !response.data.isEmpty()) {
                            callback.onSuccess(response.data);
                        } else {
                            callback.onError(response.msg);
                        }
                    }
                });
        subscriptions.add(s);
    }

    public void release() {
        // RxJava unsubscribes anything added to an already unsubscribed CompositeSubscription at
        // once. The activity check in upload is what stops new requests from starting.
        subscriptions.unsubscribe();
        activity = null;
    }
}
