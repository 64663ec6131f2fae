/*
 * Fetches the /act/popupAct popup and shows it in a NewcomerGiftDialog. Each call first drops the
 * previous request, and release() also lets the owner drop it. A cookie-ready answer starts the
 * whole request again.
 */
package com.nb350.nbyb.main;

import androidx.fragment.app.FragmentActivity;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.act_popupAct;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

import rx.Subscription;

/**
 * Asks /act/popupAct for the popup of the day and shows it in NewcomerGiftDialog; an answer
 * without data shows nothing.
 */
public class NewcomerGiftManager {

    /**
     * The only live request. Its subscriber holds the activity until it finishes or is released.
     */
    private Subscription subscription;

    public void checkAndShow(final FragmentActivity activity) {
        // Cancels an earlier request so that at most one popup request is running.
        release();
        subscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPopupAct(ApiParams.popupAct())
                .compose(new HttpTransformer<act_popupAct>())
                .subscribe(new ResponseSubscriber<act_popupAct>() {
                    @Override
                    public void onFailure(ApiException exception) {
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<act_popupAct> response) {
                        // Starts the request again, which also releases this subscription through
                        // checkAndShow.
                        checkAndShow(activity);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<act_popupAct> response) {
                        // Skips a failed answer, an answer without data and an activity that is
                        // closing, so the dialog never opens on a finishing screen.
                        if (!response.ok || response.data == null || activity.isFinishing()) return;
                        new NewcomerGiftDialog().showWithPopup(activity, response.data);
                    }
                });
    }

    /**
     * Safe to call more than once; a second call finds the subscription already null.
     */
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
