/*
 * Answers every network-state callback of the push SDK by doing nothing, so connection,
 * reconnection and send events pass unhandled; the only method with a result hands back null.
 */
package com.nb350.nbyb.module.livepush.push;

import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;

//网络状态回调,不做处理
public class NoOpPushNetworkListener implements AlivcLivePushNetworkListener {
    /**
     * Connection failures are neither logged nor acted on here.
     */
    @Override
    public void onConnectFail(AlivcLivePusher alivcLivePusher) {

    }

    //重连开始的回调
    @Override
    public void onReconnectStart(AlivcLivePusher alivcLivePusher) {

    }

    //重连成功的回调
    @Override
    public void onReconnectSucceed(AlivcLivePusher alivcLivePusher) {

    }

    //重连失败的回调
    @Override
    public void onReconnectFail(AlivcLivePusher alivcLivePusher) {

    }

    //网络不好的回调
    @Override
    public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {

    }

    //网络恢复的回调
    @Override
    public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {

    }

    //发送数据超时的回调
    @Override
    public void onSendDataTimeout(AlivcLivePusher alivcLivePusher) {

    }
    //推流鉴权过期的回调
    @Override
    public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
        // No replacement string is supplied; null goes back to the SDK.
        return null;
    }

    @Override
    public void onSendMessage(AlivcLivePusher alivcLivePusher) {

    }

}
