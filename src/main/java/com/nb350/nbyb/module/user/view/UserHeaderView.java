/*
 * Shows the user's header card, with avatar, level icon, nickname and invite code when logged in
 * and a login prompt otherwise. The constructor shows the prompt first, then registers a local
 * login receiver whose constructor applies the cached login state, so a logged-in user sees the
 * prompt until the current-user request answers. onLoginChanged starts that request or cancels
 * pending ones and returns to the prompt; setLoginUI fills the logged-in layout from the reply.
 * Two ConstraintLayouts hold the two states, and setLoginVisibility shows exactly one of them.
 * release unregisters the receiver and cancels requests.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.info.UserInfoActivity;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UserHeaderView extends RelativeLayout {

    /**
     * Created lazily by getSubscription and nulled by release.
     */
    private CompositeSubscription subscription;
    private Activity activity;
    private UserHeaderReceiver receiver;

    public UserHeaderView(Context context) {
        this(context, null);
    }

    public UserHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires an Activity context; the click handlers below read getContext()
        // instead of this field.
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.user2_view_header, this, true);
        // Runs before registration, so the logged-out layout is in place whatever the cached
        // state; for a logged-in user it stays until loadUserInfo's reply arrives.
        showLoginPrompt();
        this.receiver = registerLoginReceiver();
    }

    /**
     * Null cancels pending requests first, so a late reply cannot bring the logged-in layout back
     * over the prompt.
     */
    public void onLoginChanged(LoginBean loginBean) {
        if (loginBean != null) {
            loadUserInfo();
        } else {
            if (subscription != null) {
                subscription.clear();
            }
            showLoginPrompt();
        }
    }

    private UserHeaderReceiver registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LocalBroadcast_UpdateLoginInfo");
        LocalBroadcastManager loginBroadCast = LocalBroadcastManager.getInstance(activity);

        UserHeaderReceiver userHeaderReceiver = new UserHeaderReceiver();
        loginBroadCast.registerReceiver(userHeaderReceiver, filter);

        return userHeaderReceiver;
    }

    /**
     * Unregisters the receiver, cancels requests with unsubscribe since the composite is dropped,
     * and nulls activity; the click handlers this view sets take their context from getContext(),
     * not from this field.
     */
    public void release() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        activity = null;
    }

    private CompositeSubscription getSubscription() {
        if (this.subscription == null) {
            this.subscription = new CompositeSubscription();
        }
        return this.subscription;
    }

    /**
     * Built inside registerLoginReceiver, so the cached login state is applied before the receiver
     * is registered.
     */
    private class UserHeaderReceiver extends BroadcastReceiver {

        public UserHeaderReceiver() {
            onLoginChanged(UserCache.getLoginBean());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("LocalBroadcast_UpdateLoginInfo".equals(action)) {
                LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
                onLoginChanged(loginBean);
            }
        }
    }

    /**
     * Fetches the current user; an ok reply with data goes to setLoginUI, a non-ok reply or
     * failure shows a message, and the cookie callback repeats the request, adding each attempt to
     * the composite.
     */
    private void loadUserInfo() {
        Subscription request = RetrofitManager.getInstance(activity).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<UserCurrBean>() {
                    @Override
                    public void onFailure(ApiException error) {
                        ToastUtils.show(error.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
                        loadUserInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                        if (response.ok) {
                            if (response.data != null) {
                                setLoginUI(response.data);
                            }
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }

                });
        getSubscription().add(request);
    }

    /**
     * Shows cl_login when show is true and cl_unLogin otherwise, never both; the layouts are
     * looked up on every call.
     */
    private void setLoginVisibility(boolean show) {
        ConstraintLayout linearLayout_logon = findViewById(R.id.cl_login);
        ConstraintLayout linearLayout_unLogon = findViewById(R.id.cl_unLogin);

        linearLayout_logon.setVisibility(show ? VISIBLE : GONE);
        linearLayout_unLogon.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Switches to the logged-in layout, then binds each field; a null bean leaves the current
     * layout unchanged.
     */
    private void setLoginUI(UserCurrBean data) {
        if (data == null) return;

        setLoginVisibility(true);

        ImageView ivLevel = findViewById(R.id.iv_level);
        // The icon comes from LevelIconUtils for data.level; tapping it opens the grade H5 page,
        // whose address ServerUrls resolves.
        ivLevel.setImageDrawable(LevelIconUtils.getUserLevelIcon(ivLevel.getContext(), data.level));
        ivLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewH5Activity.start(v.getContext(), ServerUrls.resolveUrl("/h5/active/grade.html"));
            }
        });

        SimpleDraweeView sdvAvatar = findViewById(R.id.sdv_avatar);
        sdvAvatar.setImageURI(Uri.parse(String.valueOf(data.getAvatar())));

        sdvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // The context is checked rather than cast blindly, so with a non-Activity context
                // the tap does nothing.
                if (context instanceof Activity){
                    Activity activity = (Activity) context;
                    activity.startActivity(new Intent(activity, UserInfoActivity.class));
                }
            }
        });

        // Name and code views are looked up inside cl_login, so they belong to the logged-in
        // layout.
        ConstraintLayout linearLayout_logon = findViewById(R.id.cl_login);
        TextView tvName = linearLayout_logon.findViewById(R.id.tv_name);
        TextView tvCode = linearLayout_logon.findViewById(R.id.tv_code);
        TextView tvCodeCopy = linearLayout_logon.findViewById(R.id.tv_codeCopy);

        tvName.setText(String.valueOf(data.nick));
        tvCode.setText(String.valueOf(data.invitecode));
        tvCodeCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever tvCode shows, which is the invite code set just above.
                ClipboardUtils.copyToClipboard(getContext().getApplicationContext(), tvCode.getText(), true);
            }
        });
    }

    /**
     * Resets to the logged-out layout; the avatar and the login text both start the login flow
     * through LoginHelper when the context is an Activity.
     */
    private void showLoginPrompt() {
        setLoginVisibility(false);

        SimpleDraweeView sdvAvatar = findViewById(R.id.sdv_avatar);
        sdvAvatar.setImageURI(Uri.parse(""));

        sdvAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context instanceof Activity){
                    LoginHelper.start((Activity) context);
                }
            }
        });

        TextView tvNologin = findViewById(R.id.tv_login);
        tvNologin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context instanceof Activity){
                    LoginHelper.start((Activity) context);
                }
            }
        });
    }
}
