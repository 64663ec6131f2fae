/*
 * Relays title-bar back and menu events to AliyunPlayerView through a weak reference, so the
 * listener does not keep the view alive, and drops them once the view is gone.
 */
package com.zenrovan.aliyunplayer.listener;

import com.zenrovan.aliyunplayer.AliyunPlayerView;
import com.zenrovan.aliyunplayer.widget.TitleBarCallbacks;

import java.lang.ref.WeakReference;

public class WeakTitleBarListener implements TitleBarCallbacks.Listener {
    private WeakReference<AliyunPlayerView> viewRef;

    public WeakTitleBarListener(AliyunPlayerView v) {
        viewRef = new WeakReference<>(v);
    }

    @Override
    public void onBack() {
        AliyunPlayerView v = viewRef.get();
        if (v != null) {
            v.onBackClicked();
        }
    }

    /**
     * Close events are accepted but trigger nothing.
     */
    @Override
    public void onClose() {
    }

    @Override
    public void onMenu() {
        AliyunPlayerView v = viewRef.get();
        if (v != null) {
            v.onMenuClicked();
        }
    }
}
