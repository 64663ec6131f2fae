/*
 * Turns this header row into a media-owner entry whose title and tap target follow login state and
 * user roles. The constructor inflates the layout and registers a local login receiver that
 * applies the cached login state at once; later login broadcasts go through onLoginChanged. When
 * logged in it fetches the current user and hands the roles to updateRoleUi, which picks one of
 * three states: logged out, holder of role "3", or neither. release cancels requests and
 * unregisters the receiver.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.im.teacher.TeacherMgrActivity;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.tRegister.TeacherRegisterActivity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MediaOwnerHeaderView extends RelativeLayout {

    private Activity activity;
    /**
     * Created with the view, so loadRoles adds to it without a null check; release sets it to
     * null.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    private MediaOwnerReceiver receiver;

    private TextView titleView;


    public MediaOwnerHeaderView(Context context) {
        this(context, null);
    }

    public MediaOwnerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * titleView must be found before registerLoginReceiver, since the receiver's constructor may
     * call updateRoleUi straight away.
     */
    public MediaOwnerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.user_header_media_owner, this, true);
        titleView = findViewById(R.id.tv_title);
        receiver = registerLoginReceiver();
    }

    /**
     * Binds a click that starts activityClass from the stored activity; updateRoleUi applies it to
     * the whole view, so a tap anywhere on the header navigates.
     */
    private void setNavigateOnClick(View view, final Class activityClass) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, activityClass));
            }
        });
    }

    /**
     * Logging out cancels pending role requests before resetting, so a late reply cannot switch
     * the title back.
     */
    private void onLoginChanged(LoginBean loginBean) {
        if (loginBean != null) {
            loadRoles();
        } else {
            if (subscription != null) {
                subscription.clear();
            }
            updateRoleUi(false, null);
        }
    }

    private MediaOwnerReceiver registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LocalBroadcast_UpdateLoginInfo");
        // LocalBroadcastManager keeps one instance per process, so this lookup and the
        // getContext() lookup in release reach the same manager.
        LocalBroadcastManager loginBroadCast = LocalBroadcastManager.getInstance(activity.getApplicationContext());

        MediaOwnerReceiver userHeaderReceiver = new MediaOwnerReceiver();
        loginBroadCast.registerReceiver(userHeaderReceiver, filter);

        return userHeaderReceiver;
    }

    /**
     * Requests the current user; an ok reply with data hands its roles to updateRoleUi, a non-ok
     * reply shows the server message, and the cookie callback repeats the request.
     */
    private void loadRoles() {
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
                        loadRoles();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                        if (response.ok) {
                            if (response.data != null) {
                                updateRoleUi(true, response.data.roles);
                            }
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }

                });
        subscription.add(request);
    }

    /**
     * 根据当前用户角色定制UI
     */
    private void updateRoleUi(boolean hasToken, List<String> roles) {
        //没登录
        if (!hasToken) {
            // Tapping the row opens the login screen.
            titleView.setText("媒体主申请入驻");
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginHelper.start(activity);
                }
            });
            return;
        }
        //是媒体主
        if (roles != null && roles.contains("3")) {
            titleView.setText("媒体主管理中心");
            setNavigateOnClick(this, TeacherMgrActivity.class);
            return;
        }
        //未成为媒体主
        titleView.setText("媒体主申请入驻");
        // Reached when logged in with a null role list or one without "3"; the title matches the
        // logged-out one, but a tap opens TeacherRegisterActivity instead of login.
        setNavigateOnClick(this, TeacherRegisterActivity.class);
    }

    /**
     * Both fields are nulled after use, so a second call skips them; titleView and activity are
     * cleared too, so updateRoleUi and the click handlers must not run after this.
     */
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (receiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
            receiver = null;
        }
        activity = null;
        titleView = null;
    }

    /**
     * Its constructor applies the cached login state during registerLoginReceiver; onReceive reads
     * the LoginBean extra, where null means logged out.
     */
    private class MediaOwnerReceiver extends BroadcastReceiver {

        public MediaOwnerReceiver() {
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

}
