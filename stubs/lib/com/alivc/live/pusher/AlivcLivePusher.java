// Stand-in for the Alivc live pusher (a camera and an RTMP encoder; not served). Nothing is
// captured, encoded or sent: it keeps the pusher's state, runs the custom filter and detector
// through their create/destroy lifecycle, and reports on the main looper the callbacks that the
// app waits for (preview started, push started/paused/resumed/stopped, reconnected). A call in a
// state that does not allow it throws IllegalStateException, as the app expects.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;

public class AlivcLivePusher {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean inited, previewing, pushing, paused, destroyed;
    private AlivcLivePushConfig config;
    private AlivcLivePushCustomFilter filter;
    private AlivcLivePushCustomDetect detect;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushNetworkListener networkListener;

    public void init(Context context, AlivcLivePushConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config must not be null");
        }
        check(!inited && !destroyed);
        this.config = config;
        inited = true;
    }

    public void setCustomFilter(AlivcLivePushCustomFilter filter) {
        this.filter = filter;
    }

    public void setCustomDetect(AlivcLivePushCustomDetect detect) {
        this.detect = detect;
    }

    /**
     * This stub drops the listener, so no system or SDK error callback ever comes. The SDK reports
     * errors through this listener.
     */
    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        networkListener = listener;
    }

    public void setLivePushBGMListener(AlivcLivePushBGMListener listener) {
    }

    public void startPreviewAysnc(SurfaceView view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        check(inited && !previewing && !destroyed);
        previewing = true;
        if (filter != null) {
            filter.customFilterCreate();
        }
        if (detect != null) {
            detect.customDetectCreate();
        }
        // This stub queues both preview callbacks as soon as the preview starts, with no camera or
        // surface behind them. The SDK reports these callbacks only when real frames arrive.
        post(0);
    }

    /** Also allowed before the preview has started (a host may never create the surface). */
    public void startPushAysnc(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("url must not be empty");
        }
        check(inited && !pushing && !destroyed);
        pushing = true;
        post(1);
    }

    public boolean isPushing() {
        return pushing;
    }

    public void pause() {
        check(pushing && !paused);
        paused = true;
        post(2);
    }

    public void resumeAsync() {
        check(paused);
        paused = false;
        post(3);
    }

    /**
     * This stub ignores the url. Each reconnect reports a start and then a success on the network
     * listener. The SDK's reconnect can also fail.
     */
    public void reconnectPushAsync(String url) {
        check(pushing);
        post(4);
    }

    public void stopPush() {
        check(pushing);
        pushing = false;
        paused = false;
        post(5);
    }

    public void switchCamera() {
        check(inited && !destroyed);
        config.setCameraType(config.getCameraType() == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT
                ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT);
    }

    public void setFlash(boolean on) {
        check(inited && !destroyed);
        config.setFlash(on);
    }

    /** Switches the custom beauty filter on or off. */
    public void setBeautyOn(boolean on) {
        check(inited && !destroyed);
        if (filter != null) {
            filter.customFilterSwitch(on);
        }
    }

    public void destroy() {
        if (previewing) {
            if (filter != null) {
                filter.customFilterDestroy();
            }
            if (detect != null) {
                detect.customDetectDestroy();
            }
        }
        previewing = pushing = paused = false;
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static void check(boolean allowed) {
        if (!allowed) {
            throw new IllegalStateException("call not allowed in the pusher's current state");
        }
    }

    private void post(final int event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlivcLivePusher p = AlivcLivePusher.this;
                AlivcLivePushInfoListener l = infoListener;
                if (event == 4) {
                    if (networkListener != null) {
                        networkListener.onReconnectStart(p);
                        networkListener.onReconnectSucceed(p);
                    }
                } else if (l != null) {
                    switch (event) {
                        case 0: l.onPreviewStarted(p); l.onFirstFramePreviewed(p); break;
                        case 1: l.onPushStarted(p); l.onFirstAVFramePushed(p); break;
                        case 2: l.onPushPauesed(p); break;
                        case 3: l.onPushResumed(p); break;
                        default: l.onPushStoped(p); break;
                    }
                }
            }
        });
    }
}
