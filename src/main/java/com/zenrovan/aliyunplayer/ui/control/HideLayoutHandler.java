/*
 * Hides a ControlBar by setting it GONE whenever any message arrives, ignoring what the message
 * contains. The bar is held weakly, so queued messages do not keep it alive, and they do nothing
 * after it is collected.
 */
package com.zenrovan.aliyunplayer.ui.control;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenrovan.aliyunplayer.ui.control2.ControlBar;

import java.lang.ref.WeakReference;

/**
 * 隐藏播放器ui
 */
public class HideLayoutHandler extends Handler {

    private WeakReference<ControlBar> controlBarRef;

    public HideLayoutHandler(ControlBar controlBar) {
        controlBarRef = new WeakReference<>(controlBar);
    }

    @Override
    public void handleMessage(Message msg) {
        ControlBar controlBar = controlBarRef.get();
        if (controlBar != null) {
            controlBar.setVisibility(View.GONE);
        }

        super.handleMessage(msg);
    }
}
