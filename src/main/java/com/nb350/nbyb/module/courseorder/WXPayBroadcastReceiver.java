/*
 * Receives the broadcast carrying a WeChat payment result and reports it to CourseOrderActivity
 * through onPayFinished. The activity is held weakly, so once it has been collected the broadcast
 * is ignored.
 */
package com.nb350.nbyb.module.courseorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nb350.nbyb.util.ToastUtils;

import java.lang.ref.WeakReference;

public class WXPayBroadcastReceiver extends BroadcastReceiver {

    private WeakReference<CourseOrderActivity> activityRef;

    public WXPayBroadcastReceiver(CourseOrderActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.nb350.nbyb.wxapi.WXPayEntryActivity".equals(action)) {
            // Only errCode 0 counts as success; a missing extra falls back to -1111, which is
            // treated as a failure and shows the failure toast.
            int errCode = intent.getIntExtra("errCode", -1111);
            CourseOrderActivity activity = activityRef.get();
            if (activity != null) {
                boolean succ;
                if (errCode == 0) {
                    succ = true;
                } else {
                    succ = false;
                    ToastUtils.show("微信支付失败");
                }
                activity.onPayFinished(PayTypeView.PayType.WeChat, succ);
            }
        }
    }
}
