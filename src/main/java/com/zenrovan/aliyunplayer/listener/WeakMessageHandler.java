/*
 * Forwards every message to AliyunPlayerView.onHandleMessage through a weak reference, so queued
 * messages do not keep the view reachable; once the view is collected, messages get only the base
 * Handler handling.
 */
package com.zenrovan.aliyunplayer.listener;

import android.os.Handler;
import android.os.Message;

import com.zenrovan.aliyunplayer.AliyunPlayerView;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {
    private WeakReference<AliyunPlayerView> viewRef;

    public WeakMessageHandler(AliyunPlayerView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        AliyunPlayerView v = viewRef.get();
        if (v != null) {
            v.onHandleMessage(msg);
        }
        super.handleMessage(msg);
    }
}
