/*
 * Wraps one PayManager for an activity. Alipay payments take a callback that opens the result
 * screen with a title and text picked from the success flag. WeChat payments only set the
 * in-progress flag and hand off, since their result returns through another activity.
 */
package com.nb350.nbyb.module.recharge.pay;

import android.app.Activity;
import android.content.Intent;

import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.module.courseorder.alipay.PayManager;
import com.nb350.nbyb.module.recharge.AliPayResultActivity;
import com.nb350.nbyb.wxapi.PayState;

/**
 * Pays a coin recharge order over PayManager. The Alipay outcome is shown on AliPayResultActivity;
 * the WeChat outcome comes back through wxapi.WXPayEntryActivity, which shows PayState.payDesc.
 */
public class PaymentHandler {

    private final Activity activity;
    private final PayManager payManager = new PayManager();

    public PaymentHandler(Activity activity) {
        this.activity = activity;
    }

    public void payByAlipay(String orderInfo, final String successMsg) {
        // The success text comes from the caller; failure always shows the fixed "payment not
        // completed" text.
        payManager.pay(activity, orderInfo, new PayManager.PayResultCallback() {
            @Override
            public void onResult(boolean success) {
                Intent intent = new Intent(activity, AliPayResultActivity.class);
                intent.putExtra("param_resultTitle", success ? "充值成功" : "充值失败");
                intent.putExtra("param_resultDesc", success ? successMsg : "支付未完成，牛币未到账");
                activity.startActivity(intent);
            }
        });
    }

    public void payByWeChat(RechargeBean.WeChatBean request) {
        // The shared flag is set before the hand-off, so it is already true when WeChat returns.
        PayState.payInProgress = true;
        payManager.payWeChat(activity, request);
    }
}
