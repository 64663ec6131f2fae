/*
 * Implements the pusher's background-music callbacks with empty bodies, because no background
 * music is played.
 */
package com.nb350.nbyb.module.livepush.push;

import com.alivc.live.pusher.AlivcLivePushBGMListener;

//背景音乐回调,不播放背景音乐,不做处理
public class PushBgmListener implements AlivcLivePushBGMListener {
    @Override
    public void onStarted() {
    }

    @Override
    public void onStoped() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onProgress(long progress, long duration) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onDownloadTimeout() {
    }

    /**
     * Download timeouts and open failures are ignored as well; nothing is reported.
     */
    @Override
    public void onOpenFailed() {
    }
}
