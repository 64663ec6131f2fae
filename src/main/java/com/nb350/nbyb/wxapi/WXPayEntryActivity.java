/*
 * Receives the WeChat SDK's callback intent, hands it to the SDK for dispatch to onResp, and
 * closes at once. onResp turns a payment result into an optional toast, clears PayState and
 * broadcasts the error code locally.
 */
package com.nb350.nbyb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nb350.nbyb.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信客户端支付后打开本页，结果（errCode，0 为成功）以本地广播
 * "com.nb350.nbyb.wxapi.WXPayEntryActivity" 发给发起支付的页面，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String ACTION = "com.nb350.nbyb.wxapi.WXPayEntryActivity";
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest result intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored and leave PayState untouched.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) return;
        if (resp.errCode == 0 && PayState.payDesc != null) {
            ToastUtils.show(PayState.payDesc);
        }
        // PayState is reset for every payment result, success or not, so a cancelled or failed
        // payment also ends payInProgress and drops any leftover desc.
        PayState.payInProgress = false;
        PayState.payDesc = null;
        Intent intent = new Intent(ACTION);
        intent.putExtra("errCode", resp.errCode);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
