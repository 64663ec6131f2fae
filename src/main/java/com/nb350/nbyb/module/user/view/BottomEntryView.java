/*
 * Builds the bottom row of help entries: a feedback entry, an online-service entry handled by
 * ContactDialogHelper, and a hotline entry. The view listens for the local login broadcast, so the
 * feedback entry knows whether to open FeedbackMessageActivity or start login. The hotline opens a
 * lazily made dialog whose positive button dials the number. release must be called to unregister
 * the receiver and free the helper, because the registered receiver is an inner class that holds
 * this view.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.user.FeedbackMessageActivity;
import com.nb350.nbyb.old.contactus.ContactDialogHelper;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.CommonTipDialog;

/**
 * 页面底部的入口
 */
public class BottomEntryView extends RelativeLayout implements View.OnClickListener {

    // "在线客服"的点击处理
    private ContactDialogHelper feedbackHelper = new ContactDialogHelper();
    private CommonTipDialog serviceDialog;//客服弹窗
    private LoginReceiver loginReceiver;
    private LoginBean loginBean;
    /**
     * Initialized after super() and before the constructor body, so registerLoginReceiver can use
     * it. The context must be an Activity for this cast to succeed.
     */
    private Activity activity = (Activity) getContext();

    public BottomEntryView(Context context) {
        this(context, null);
    }

    public BottomEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.user2_view_bottomentry, this, true);

        //"意见反馈"的点击事件
        OnClickListener onClickListener = this;
        findViewById(R.id.ll_feedback_message).setOnClickListener(onClickListener);
        //"在线客服"的点击事件
        findViewById(R.id.ll_feedback_online).setOnClickListener(feedbackHelper);
        //"客服热线"的点击事件
        findViewById(R.id.ll_feedback_phone).setOnClickListener(onClickListener);
        loginReceiver = registerLoginReceiver();
    }

    //获得客服弹窗（懒加载）
    private CommonTipDialog getServiceDialog(final Activity activity) {
        // Built once and reused; its listener keeps the Activity passed on the first call.
        if (serviceDialog == null) {
            serviceDialog = new CommonTipDialog(activity);

            // 客服热线弹窗的标题
            serviceDialog.setTitle("客服热线");

            // 客服热线弹窗的内容
            serviceDialog.setContent("400 000 0000");

            // 客服热线弹窗的确认按钮名称
            serviceDialog.setPositiveText("呼叫");

            // 绑定点击事件监听：跳转到打电话界面
            serviceDialog.setListener(new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                @Override
                public void onPositiveClick() {
                    // If no app can handle the tel: URI, the exception is swallowed and the tap
                    // does nothing.
                    try {
                        // 呼叫客服热线
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse("tel:4000000000");
                        intent.setData(data);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
        }
        return serviceDialog;
    }

    //注册登录状态的侦听器
    private LoginReceiver registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LocalBroadcast_UpdateLoginInfo");// 登录改变的广播
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // Creating the receiver also copies the cached login info into loginBean, so the state is
        // set before any broadcast arrives.
        LoginReceiver loginReceiver = new LoginReceiver();
        localBroadcastManager.registerReceiver(loginReceiver, intentFilter);
        return loginReceiver;
    }

    /**
     * 更新登录信息
     *
     * @param loginBean 登录信息
     */
    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    // 释放页面
    public void release() {
        // 解除登录状态的侦听器
        if (loginReceiver != null) {
            // LocalBroadcastManager keeps a strong reference to each registered receiver, so
            // skipping this keeps this view and its Activity reachable.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        // 释放"在线客服"的点击处理
        if (feedbackHelper != null) {
            feedbackHelper.release();
            feedbackHelper = null;
        }
        activity = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_feedback_message://进入意见反馈界面
                // A null loginBean means logged out. The feedback screen opens only for a
                // logged-in user; otherwise the login flow starts.
                if (loginBean != null) {
                    activity.startActivity(new Intent(activity, FeedbackMessageActivity.class));
                } else {
                    LoginHelper.start(activity);
                }
                break;
            case R.id.ll_feedback_phone://电话客服
                getServiceDialog(activity).show();
                break;
            default:
                break;
        }
    }

    //登录状态的侦听器
    private class LoginReceiver extends BroadcastReceiver {

        public LoginReceiver() {
            setLoginBean(UserCache.getLoginBean());// 更新登录信息
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("LocalBroadcast_UpdateLoginInfo".equals(action)) {
                // A broadcast without the LoginBean extra yields null, which this view treats as
                // logged out.
                LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
                setLoginBean(loginBean);// 更新登录信息
            }
        }
    }
}
