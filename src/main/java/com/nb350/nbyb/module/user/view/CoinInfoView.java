/*
 * Shows the logged-in user's coin and ball amounts and coupon count, and points taps at detail
 * screens or at login depending on login state. The constructor inflates the layout, looks up the
 * views and registers a local broadcast receiver whose own constructor at once applies the login
 * state cached in UserCache. Each login change either starts the coin and coupon requests or
 * cancels pending ones and resets the display. Responses flow through setCoinInfo and
 * setCouponInfo into the update methods, which set text and click listeners. Requests share one
 * lazily created CompositeSubscription, and release unregisters the receiver and cancels them;
 * until then the broadcast manager holds the receiver and, through it, this view.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.asset.CoinDetailActivity;
import com.nb350.nbyb.module.coupons.CouponsActivity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

import java.text.DecimalFormat;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CoinInfoView extends RelativeLayout {

    /**
     * Cast from the constructor's context, so the view must be inflated with an Activity context
     * or construction throws ClassCastException; release sets it to null.
     */
    private Activity activity;
    private CoinViewReceiver receiver;
    /**
     * Holds in-flight requests; null until getSubscription first creates it, and null again after
     * release.
     */
    private CompositeSubscription subscription;
    private TextView coinText;
    private TextView ballText;
    private TextView couponNumText;
    private LinearLayout coinLayout;
    private LinearLayout ballLayout;
    private LinearLayout couponLayout;

    public CoinInfoView(Context context) {
        this(context, null);
    }

    public CoinInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The view lookups must come before registerLoginReceiver, because the receiver's constructor
     * calls onLoginChanged, which writes to these views at once when no one is logged in.
     */
    public CoinInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.user2_view_coin, this, true);
        coinText = findViewById(R.id.tv_cowCoin);
        ballText = findViewById(R.id.tv_cowBall);
        couponNumText = findViewById(R.id.tv_couponNum);
        coinLayout = findViewById(R.id.ll_cowCoin);
        ballLayout = findViewById(R.id.ll_cowBall);
        couponLayout = findViewById(R.id.ll_coupon);
        receiver = registerLoginReceiver();
    }

    /**
     * A non-null bean starts both requests, without cancelling any still pending from an earlier
     * call; null first clears pending requests so a late reply cannot overwrite the reset, then
     * shows zeros with clicks that lead to login.
     */
    public void onLoginChanged(LoginBean loginBean) {
        if (loginBean != null) {
            loadCoinInfo();
            loadCouponInfo();
        } else {
            if (subscription != null) {
                // clear cancels and drops the pending requests but leaves the composite usable for
                // the next login, unlike the unsubscribe in release.
                subscription.clear();
            }
            setCoinInfo(null);
            setCouponInfo(null);
        }
    }

    /**
     * Listens for the login-update action only; constructing the receiver already calls
     * onLoginChanged with the cached bean, so the right state shows before any broadcast arrives.
     */
    private CoinViewReceiver registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LocalBroadcast_UpdateLoginInfo");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        CoinViewReceiver coinViewReceiver = new CoinViewReceiver();
        localBroadcastManager.registerReceiver(coinViewReceiver, filter);
        return coinViewReceiver;
    }

    /**
     * Call once the view is no longer shown: it nulls the activity field that the click listeners
     * and the request builders read.
     */
    public void release() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
        if (subscription != null) {
            // unsubscribe rather than clear because the composite is discarded; getSubscription
            // would create a fresh one if a load ran later.
            subscription.unsubscribe();
            subscription = null;
        }
        activity = null;
    }

    /**
     * Lazily creates the composite, so a load before the first request or after release still has
     * one to add to.
     */
    private CompositeSubscription getSubscription() {
        if (this.subscription == null) {
            this.subscription = new CompositeSubscription();
        }
        return this.subscription;
    }

    /**
     * Posts the coin-info request; on an ok reply the user info is cached in UserCache before the
     * amounts are shown, and a non-ok reply shows the server message instead.
     */
    private void loadCoinInfo() {
        Subscription request = RetrofitManager.getInstance(activity).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .postCoinInfo(ApiParams.coinInfo())
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
                    @Override
                    public void onFailure(ApiException error) {
                        ToastUtils.show(error.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> response) {
                        // Calls loadCoinInfo again, which starts a fresh request and adds it to
                        // the composite.
                        loadCoinInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                        if (response.ok) {
                            // An ok reply that carries no data changes nothing on screen.
                            if (response.data != null) {
                                UserCache.saveUserCoinInfo(response.data.userinfo);
                                setCoinInfo(response.data);
                            }
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }

                });
        getSubscription().add(request);
    }

    /**
     * Fetches the coupon center with three fixed "1" arguments and passes its rebate list to
     * setCouponInfo; an ok reply with no data or no list leaves the count as it was.
     */
    private void loadCouponInfo() {
        Subscription request = RetrofitManager.getInstance(activity).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCouponCenter(ApiParams.couponCenter("1", "1", "1"))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<coupon_center>() {
                    @Override
                    public void onFailure(ApiException error) {
                        ToastUtils.show(error.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<coupon_center> response) {
                        // Repeats the coupon request in the same way the coin request is repeated.
                        loadCouponInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<coupon_center> response) {
                        if (response.ok) {
                            if (response.data != null) {
                                List<coupon_center.RebatenumBean> list = response.data.getRebatenum();
                                if (list == null) return;
                                setCouponInfo(list);
                            } else {
                                return;
                            }
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }

                });
        getSubscription().add(request);
    }

    /**
     * Inner class so its callbacks reach this view's onLoginChanged; its constructor applies the
     * cached state once, and onReceive handles every later change.
     */
    private class CoinViewReceiver extends BroadcastReceiver {

        public CoinViewReceiver() {
            onLoginChanged(UserCache.getLoginBean());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if ("LocalBroadcast_UpdateLoginInfo".equals(action)) {
                // The bean travels as a Serializable extra under "LoginBean"; a missing extra
                // yields null and so the logged-out display.
                LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
                onLoginChanged(loginBean);
            }
        }

    }

    /**
     * Non-null data means logged in: userinfo.coin goes to the coin row and userinfo.freecoin to
     * the ball row; null shows 0 and 0 with login clicks.
     */
    private void setCoinInfo(UserCoinInfoBean data) {
        if (data != null) {
            UserCoinInfoBean.UserInfoBean userinfo = data.userinfo;
            updateCoinViews(true, userinfo.coin, userinfo.freecoin);
        } else {
            updateCoinViews(false, 0, 0);
        }
    }

    /**
     * 更新金币数及牛蛋数
     */
    private void updateCoinViews(boolean hasToken, double coin, double ball) {

        // Shows up to three decimals with no trailing zeros. For example, 12.34567 shows
        // "12.346", 5.0 shows "5" and 0.5 shows "0.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.###");
        coinText.setText(decimalFormat.format(coin));
        ballText.setText(decimalFormat.format(ball));

        // Each row opens CoinDetailActivity with its own coinMode extra, "1" for the coin row and
        // "2" for the ball row; logged-out rows share one listener that starts login.
        if (hasToken) {
            coinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, CoinDetailActivity.class);
                    intent.putExtra("coinMode", "1");
                    activity.startActivity(intent);
                }
            });
            ballLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, CoinDetailActivity.class);
                    intent.putExtra("coinMode", "2");
                    activity.startActivity(intent);
                }
            });
        } else {
            final View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginHelper.start(activity);
                }
            };
            coinLayout.setOnClickListener(l);
            ballLayout.setOnClickListener(l);
        }
    }

    /**
     * Takes num from entries whose status is 1; if several match the last one wins, and none gives
     * 0. For example statuses 1, 0, 1 with nums 2, 5, 3 show 3. A null list comes only from the
     * logout path and shows 0 with a login click.
     */
    private void setCouponInfo(List<coupon_center.RebatenumBean> rebatenumBeans) {
        int num = 0;
        if (rebatenumBeans != null) {
            for (int i = 0; i < rebatenumBeans.size(); i++) {
                if (rebatenumBeans.get(i).getStatus() == 1) {
                    num = rebatenumBeans.get(i).getNum();
                }
            }
            updateCouponViews(true, num);
        } else {
            updateCouponViews(false, num);
        }
    }

    /**
     * Shows num and makes the coupon row open CouponsActivity when hasToken is true, or the login
     * flow otherwise.
     */
    private void updateCouponViews(boolean hasToken, int num) {

        couponNumText.setText(String.valueOf(num));


        View.OnClickListener l = hasToken ?
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, CouponsActivity.class));
                    }
                } :
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.start(activity);
                    }
                };

        couponLayout.setOnClickListener(l);

    }

}
