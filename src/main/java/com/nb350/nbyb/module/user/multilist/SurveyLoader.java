/*
 * Fetches survey entries from the server and turns the first entry's URL into an extra menu row,
 * delivered through SurveyCallback. Each request's subscription is collected in a lazily created
 * CompositeSubscription, so release can cancel every pending request at once. A later loadSurvey
 * call then starts a fresh composite.
 */
package com.nb350.nbyb.module.user.multilist;

import android.content.Context;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.module.user.multilist.MenuItem2.IconStyle;
import com.nb350.nbyb.module.user.multilist.MenuItem2.MenuAction;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class SurveyLoader {

    /**
     * 绑定生命周期 释放
     */
    public void release() {
        // In RxJava 1, an unsubscribed CompositeSubscription unsubscribes anything added to it
        // later, so the field is nulled to let ensureSubscription build a new one.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription.clear();
            subscription = null;
        }
    }

    private CompositeSubscription subscription;

    private CompositeSubscription ensureSubscription() {
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
        return subscription;
    }

    /**
     * The row opens the URL as a web page without a login check and shows a 22dp square gift badge
     * on the right.
     */
    private ListItem createSurveyItem(String bizUrl) {
        MenuAction action = new MenuAction();
        action.type = MenuAction.MenuActionType.OpenH5;
        action.h5Url = bizUrl;
        action.loggedIn = false;
        action.needLogin = false;

        IconStyle iconStyle = new IconStyle();
        iconStyle.iconRes = R.drawable.user2_img_gift;
        iconStyle.width = DensityUtil.dpToPx(22);
        iconStyle.height = DensityUtil.dpToPx(22);
        MenuItem2 item = new MenuItem2();
        item.title = "有奖调研";
        item.iconRes = R.drawable.user2_survey;
        item.action = action;
        item.rightIcon = iconStyle;
        return new ListItem(item);
    }


    /**
     * 加载调研 内容
     *
     * @param context
     */
    public void loadSurvey(Context context, SurveyCallback callback) {

        // The response passes through HttpTransformer before ResponseSubscriber routes it to
        // onFailure, onSuccess or onCookieReady.
        Subscription request = RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList("questionnaire", "1", null, null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                        // Only the first entry is used. An empty or null list, a null URL or a
                        // null callback yields no row and no message, while a response that is not
                        // ok shows its msg.
                        if (response.ok) {
                            List<pstbiz_list> pstbiz_lists = response.data;
                            if (pstbiz_lists != null && pstbiz_lists.size() > 0) {
                                pstbiz_list pstbiz_list = pstbiz_lists.get(0);
                                String bizUrl = pstbiz_list.bizUrl;
                                if (callback != null && bizUrl != null) {
                                    callback.onSurveyLoaded(createSurveyItem(bizUrl));
                                }
                            }
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                        // Re-issues the whole request with the same context and callback; the new
                        // subscription is added to the same composite.
                        loadSurvey(context, callback);
                    }
                });

        // The request is added after subscribe returns, so release also covers requests still in
        // flight; calling release and then loadSurvey still works because the composite is
        // recreated.
        ensureSubscription().add(request);
    }

    public interface SurveyCallback {
        void onSurveyLoaded(ListItem surveyLisItem);
    }


}
