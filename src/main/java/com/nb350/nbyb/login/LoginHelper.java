package com.nb350.nbyb.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.im.ImConnectionManager;
import com.nb350.nbyb.util.PrefsUtils;
import com.nb350.nbyb.util.UserCache;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the login screen (module/login/LoginActivity) and keeps what a login returns.
 */
public class LoginHelper {

    static final String LOGIN_ACTIVITY = "com.nb350.nbyb.module.login.LoginActivity";

    private static Intent loginIntent(Context context) {
        Intent intent = new Intent().setClassName(context.getPackageName(), LOGIN_ACTIVITY);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(loginIntent(context));
    }

    public static void startLogin(Activity activity) {
        start(activity);
    }

    public static void startWithCloseOption(Activity activity, boolean closeable) {
        start(activity);
    }

    /**
     * Opens the login screen for a result; webViewUrl is the page that asked for the login (the
     * login screen reads it as "intentTag_webViewUrl").
     */
    public static void startWithConfig(Activity activity, String webViewUrl, int requestCode, boolean closeable) {
        Intent intent = loginIntent(activity);
        if (webViewUrl != null) intent.putExtra("intentTag_webViewUrl", webViewUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Keeps the login in the user cache, which tells the screens that listen for it. */
    public static void syncLoginInfo(Activity activity, LoginBean loginBean) {
        UserCache.saveLoginBean(loginBean);
    }

    /**
     * What every login path does with a new login: keeps it, connects the chat (IM) server, tells
     * the analytics and remembers the login name.
     */
    public static void onLoginSuccess(Activity activity, LoginBean loginBean) {
        UserCache.saveLoginBean(loginBean);
        new ImConnectionManager(activity).start();
        String loginname = loginBean.userinfo == null ? null : loginBean.userinfo.loginname;
        if (loginname != null) {
            MobclickAgent.onProfileSignIn(loginname);
            PrefsUtils.putStringPref(PrefsUtils.LOGIN_SUCCESS_PHONE_KEY, loginname);
        }
    }
}
