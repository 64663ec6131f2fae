/*
 * Sends follow-related requests through the model and routes each outcome to the view. Failures go
 * to showMessage, successes go to a view method matching the call, and an onCookieReady callback
 * makes the method call itself again with the same arguments. Every request's subscription is
 * handed to addSubscription, and model, view and context come from FollowContract.FollowPresenter.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.contract.FollowContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

public class AttentionPresenter extends FollowContract.FollowPresenter {

    /**
     * Requests the current user with no parameters. On success the whole NbybHttpResponse, not
     * just its payload, goes to showCurrentUser.
     */
    @Override
    public void loadCurrentUser() {
        addSubscription(model.fetchCurrentUser(context)
                .subscribe(new ResponseSubscriber<UserCurrBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    // Re-entering loadCurrentUser builds a new request and a new subscriber, so
                    // the retried call is registered through addSubscription just like the first
                    // one.
                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCurrBean> httpResponse) {
                        loadCurrentUser();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCurrBean> httpResponse) {
                        view.showCurrentUser(httpResponse);
                    }
                }));
    }

    /**
     * Passes remindFlag and id to fetchFollowResult and gives the String response to
     * showUnfollowResult. Both arguments are final so the anonymous subscriber can capture them
     * for the retry in onCookieReady.
     */
    @Override
    public void unfollowUser(final String remindFlag, final String id) {
        addSubscription(model.fetchFollowResult(context, remindFlag, id)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<String> httpResponse) {
                        unfollowUser(remindFlag, id);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> httpResponse) {
                        view.showUnfollowResult(httpResponse);
                    }
                }));
    }

    @Override
    public void loadFollowList(final String remindflag) {
        // Calls fetchUnfollowResult with only remindflag and passes the String response to
        // showFollowResult.
        addSubscription(model.fetchUnfollowResult(context, remindflag)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<String> httpResponse) {
                        loadFollowList(remindflag);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> httpResponse) {
                        view.showFollowResult(httpResponse);
                    }
                }));
    }

    /**
     * Pages through fetchFollowList with pageNumber and pageSize kept as Strings and sends the
     * attention_attentionList response to showFollowList. The retry reuses the same page values,
     * so it asks for the same page again.
     */
    @Override
    public void followUser(final String pageNumber, final String pageSize) {
        addSubscription(model.fetchFollowList(context, pageNumber, pageSize)
                .subscribe(new ResponseSubscriber<attention_attentionList>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<attention_attentionList> httpResponse) {
                        followUser(pageNumber, pageSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<attention_attentionList> httpResponse) {
                        view.showFollowList(httpResponse);
                    }
                }));
    }

}
