package com.nb350.nbyb.module.livepush.push;

import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePusher;

/**
 * 推流的系统与SDK错误回调,不做处理
 */
public class NoOpPushErrorListener implements AlivcLivePushErrorListener {

    //SDK错误
    @Override
    public void onSDKError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {

    }

    //系统错误
    @Override
    public void onSystemError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {

    }
}
