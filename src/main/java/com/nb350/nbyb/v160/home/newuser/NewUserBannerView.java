/*
 * Shows the new-user benefits banner to users who are not logged in. Its context must be an
 * Activity. The constructor inflates the layout and registers a local broadcast receiver for login
 * updates. The receiver's constructor applies the current cached login at once, so the banner is
 * hidden or fetched during construction. Later login broadcasts repeat that choice. A fetched
 * banner shows its image, and a tap logs an analytics event and opens a web page.
 */
package com.nb350.nbyb.v160.home.newuser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.umeng.analytics.MobclickAgent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import rx.subscriptions.CompositeSubscription;

/**
 * 新用户福利入口
 */
public class NewUserBannerView extends RelativeLayout {

    private Activity activity;
    private SimpleDraweeView bannerView;

    private LoginUpdateReceiver loginReceiver;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public NewUserBannerView(Context context) {
        this(context, null);
    }

    public NewUserBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast fails for a context that is not an Activity.
        activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.home_fragment_act, this, true);
        // bannerView must be found before the receiver is registered, because the receiver's
        // constructor calls onLoginChanged, which uses bannerView or starts a request.
        bannerView = findViewById(R.id.sdv_newUserAct);

        // 注册登录状态改变监听
        loginReceiver = registerLoginReceiver();
    }

    /**
     * 登录状态改变监听
     */
    private class LoginUpdateReceiver extends BroadcastReceiver {

        public LoginUpdateReceiver() {
            // 创建时按当前登录状态刷新一次
            onLoginChanged(UserCache.getLoginBean());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("LocalBroadcast_UpdateLoginInfo".equals(intent.getAction())) {
                // A broadcast without a LoginBean extra counts as logged out and triggers a new
                // banner request.
                LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
                onLoginChanged(loginBean);
            }
        }
    }

    /**
     * 登录状态改变
     */
    private void onLoginChanged(LoginBean loginBean) {
        // Only the logged-in branch hides the banner here; for a logged-out user, visibility stays
        // as it is until the request answers.
        if (loginBean != null) {
            // 已登录则隐藏入口
            bannerView.setVisibility(GONE);
        } else {
            // 未登录则获取入口数据
            loadBanner();
        }
    }

    /**
     * 注册登录状态改变监听
     */
    private LoginUpdateReceiver registerLoginReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("LocalBroadcast_UpdateLoginInfo");
        // LocalBroadcastManager.getInstance resolves to one instance per application, so release
        // can unregister through getContext().
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity.getApplicationContext());
        LoginUpdateReceiver receiver = new LoginUpdateReceiver();
        localBroadcastManager.registerReceiver(receiver, myIntentFilter);
        return receiver;
    }

    private void loadBanner() {
        // Every logged-out notification adds another request; all of them are cancelled together
        // in release.
        subscriptions.add(
                RetrofitManager.getInstance(activity)
                        .newServiceBuilder()
                        .baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getNewAct(ApiParams.newAct())
                        .compose(new HttpTransformer<act_newAct>())
                        .subscribe(new ResponseSubscriber<act_newAct>() {
                            @Override
                            public void onSuccess(NbybHttpResponse<act_newAct> response) {
                                act_newAct data = response.data;
                                if (data != null) {
                                    setupBannerData(data);
                                    bannerView.setVisibility(View.VISIBLE);
                                } else {
                                    // A successful reply without data hides the banner.
                                    bannerView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(ApiException exception) {
                                // On failure the server's message is shown as a toast and the
                                // banner's visibility is left unchanged.
                                ToastUtils.show(exception.errorMessage);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<act_newAct> response) {
                                loadBanner();
                            }
                        })
        );
    }

    private void setupBannerData(final act_newAct banner) {
        // The click listener captures this banner object, so each load replaces both the image and
        // the target link.
        bannerView.setImageURI(Uri.parse(banner.getRemh5img()));
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the event "entrance" with the value "onClick" through MobclickAgent, then
                // opens WebViewH5Activity with the banner's URL wrapped in WebPageData under the
                // key "WebViewH5Bean".
                MobclickAgent.onEvent(activity.getApplicationContext(), "entrance", "onClick");
                Intent intent = new Intent(activity, WebViewH5Activity.class);
                intent.putExtra("WebViewH5Bean", new WebPageData(banner.getAnurl()));
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 释放资源
     */
    public void release() {
        // After release no more login broadcasts reach onLoginChanged. Because subscriptions and
        // bannerView become null, no method of this view should run after it.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        if (loginReceiver != null
                && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                    loginReceiver);
            loginReceiver = null;
        }
        activity = null;
        bannerView = null;
    }
}
