/*
 * Loads guess options, the user's currency and two paged guess lists through the model, one
 * request per method. Each subscription is registered with addSubscription, and successes go to a
 * method-specific view callback. Every failure goes as the ApiException to view.showMessage, so
 * the list callbacks never see a failed response. On onCookieReady, each method repeats itself
 * with its captured arguments and starts a new request.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.GuessJoinListBean;
import com.nb350.nbyb.bean.user.GuessOptionsBean;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.contract.GuessContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class GuessPresenter extends GuessContract.GuessPresenter {
    /**
     * gtid is the only input and goes to model.getGuessOptions as given. The retry therefore asks
     * for the same options again.
     */
    @Override
    public void loadGuessOptions(String gtid) {
        addSubscription(model.getGuessOptions(context, gtid).subscribe(new ResponseSubscriber<GuessOptionsBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<GuessOptionsBean> response) {
                view.onGuessOptionsLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<GuessOptionsBean> response) {
                loadGuessOptions(gtid);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    /**
     * Takes no arguments, so the first request and any retry are identical. The result arrives as
     * a UserCurrBean.
     */
    @Override
    public void loadCurrency() {
        addSubscription(model.getCurrency(context).subscribe(new ResponseSubscriber<UserCurrBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                view.onCurrencyLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
                loadCurrency();
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    /**
     * The four strings go to model.getGuessJoinList in parameter order: pageNumber, endtime,
     * pageSize, begintime. If a call site swaps begintime and endtime, nothing here catches it.
     */
    @Override
    public void loadGuessJoinList(String pageNumber, String endtime, String pageSize, String begintime) {
        addSubscription(model.getGuessJoinList(context, pageNumber, endtime, pageSize, begintime).subscribe(new ResponseSubscriber<GuessJoinListBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<GuessJoinListBean> response) {
                view.onGuessJoinListLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<GuessJoinListBean> response) {
                // Repeats with the same pageNumber, endtime, pageSize and begintime, so a retried load asks
                // for the same page.
                loadGuessJoinList(pageNumber, endtime, pageSize, begintime);
            }

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }
        }));
    }

    /**
     * Mirrors loadGuessJoinList, but calls model.getGuessOwnList and reports through
     * onGuessOwnListLoaded. Both use the same argument order, so change them together.
     */
    @Override
    public void loadGuessOwnList(String pageNumber, String endtime, String pageSize, String begintime) {
        addSubscription(model.getGuessOwnList(context, pageNumber, endtime, pageSize, begintime).subscribe(new ResponseSubscriber<GuessOwnListBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<GuessOwnListBean> response) {
                view.onGuessOwnListLoaded(response);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<GuessOwnListBean> response) {
                // Re-issued with the captured pageNumber, endtime, pageSize and begintime, so the retry
                // sends the pageSize from the first call.
                loadGuessOwnList(pageNumber, endtime, pageSize, begintime);
            }

            @Override
            public void onFailure(ApiException e) {
                // The own-list error reaches the same showMessage as every other method here, so
                // the view cannot tell from this callback which request failed.
                view.showMessage(e);
            }
        }));
    }
}
