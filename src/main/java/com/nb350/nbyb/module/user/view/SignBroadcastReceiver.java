/*
 * Forwards login-state changes from the local login broadcast to a SignView, after pushing the
 * cached login info to it once at construction.
 */
package com.nb350.nbyb.module.user.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.util.UserCache;

import java.lang.ref.WeakReference;

/**
 * 登录信息的广播接收器
 * 用户登录状态改变时，把新的登录信息通知给签到UI
 */

public class SignBroadcastReceiver extends BroadcastReceiver {

    // 弱引用的签到UI
    private final WeakReference<SignView> signViewRef;

    public SignBroadcastReceiver(SignView signView) {
        // 更新签到UI的登录信息
        signView.onLoginChanged(UserCache.getLoginBean());
        // Held weakly so the receiver does not keep the view alive; once the view is collected,
        // broadcasts are ignored.
        signViewRef = new WeakReference<>(signView);
    }

    //处理广播动作
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("LocalBroadcast_UpdateLoginInfo".equals(action)) {
            SignView signView = signViewRef.get();
            if (signView != null) {
                // 更新签到UI的登录信息
                LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
                signView.onLoginChanged(loginBean);
            }
        }
    }
}
