/*
 * Gets push start and stop events, delivered on the UI thread.
 */
package com.nb350.nbyb.module.livepush.push;

import com.alivc.live.pusher.AlivcLivePusher;

public interface PushStateListener {
    void onPushStopped(AlivcLivePusher pusher);

    void onPushStarted(AlivcLivePusher pusher);
}
