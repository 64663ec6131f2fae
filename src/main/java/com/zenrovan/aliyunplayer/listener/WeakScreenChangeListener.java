/*
 * Relays screen-change events to AliyunPlayerView through a weak reference, so the listener does
 * not keep the view reachable. Only changes flagged as manual are forwarded, as changeScreenMode
 * calls with Full or Small; other changes, and events that arrive after the view is collected, are
 * ignored.
 */
package com.zenrovan.aliyunplayer.listener;

import com.zenrovan.aliyunplayer.AliyunPlayerView;
import com.zenrovan.aliyunplayer.common.ScreenMode;
import com.zenrovan.aliyunplayer.widget.ScreenEvents;

import java.lang.ref.WeakReference;

public class WeakScreenChangeListener implements ScreenEvents.ScreenChangeListener {
    private WeakReference<AliyunPlayerView> viewRef;

    public WeakScreenChangeListener(AliyunPlayerView v) {
        viewRef = new WeakReference<>(v);
    }

    @Override
    public void onFullScreen(boolean manually) {
        if (manually) {
            AliyunPlayerView v = viewRef.get();
            if (v != null) {
                v.changeScreenMode(ScreenMode.Full);
            }
        }
    }

    @Override
    public void onSmallScreen(boolean manually) {
        if (manually) {
            AliyunPlayerView v = viewRef.get();
            if (v != null) {
                v.changeScreenMode(ScreenMode.Small);
            }
        }
    }
}
