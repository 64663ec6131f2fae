/*
 * Starts payments through the Alipay SDK or through a WeChat request built from a RechargeBean.
 * Alipay's payV2 call runs on BackgroundExecutor, and its result is passed to the callback on the
 * UI thread through DensityUtil.runOnUiThread. The WeChat path only builds and sends the request
 * and reports no result here.
 */
package com.nb350.nbyb.module.courseorder.alipay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.nb350.nbyb.bean.common.RechargeBean;
import com.nb350.nbyb.check.executor.BackgroundExecutor;
import com.nb350.nbyb.util.DensityUtil;

import java.util.Map;

public class PayManager {

    public void pay(final Activity activity, final String orderInfo, final PayResultCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(activity);
                // payV2 blocks until the payment flow ends, so this call must stay off the UI
                // thread.
                final Map<String, String> result = task.payV2(orderInfo, true);

                DensityUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.nb350.nbyb.module.courseorder.alipay.AlipayResult alipayResult =
                                new com.nb350.nbyb.module.courseorder.alipay.AlipayResult(result);
                        // Success only when resultStatus equals the string "9000"; any other
                        // status, including a null one from a null map, reports false. A null
                        // callback is allowed and simply drops the result.
                        if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                            if (callback != null) callback.onResult(true);
                        } else {
                            if (callback != null) callback.onResult(false);
                        }
                    }
                });
            }
        });
    }

    public void payWeChat(Context context, RechargeBean.WeChatBean request) {
        // Copies each field of the bean into the builder one to one; the bean's _package field
        // becomes the package value.
        WeChatPayRequest.Builder req = new WeChatPayRequest.Builder()
                .setAppId(request.appid)
                .setPartnerId(request.partnerid)
                .setPrepayId(request.prepayid)
                .setPackageValue(request._package)
                .setNonceStr(request.noncestr)
                .setTimeStamp(request.timestamp)
                .setSign(request.sign);
        req.build().send(context, "YOUR_WECHAT_APP_ID");
    }

    public interface PayResultCallback {
        void onResult(boolean success);
    }
}
