/*
 * Owns one AlivcLivePusher for a single Activity and SurfaceView. The constructor initializes the
 * pusher with the given config, attaches the face-detect and beauty-filter wrappers and the
 * listeners, then registers a PreviewSurfaceCallback that starts the preview once the surface is
 * created. Start, stop, pause and resume go straight to the pusher, while push start and stop
 * events reach the caller through the PushInfoDispatcher kept in infoListener. After release the
 * pusher field is null, so the push control methods must not be called again.
 */
package com.nb350.nbyb.module.livepush.push;

import android.app.Activity;
import android.view.SurfaceView;

import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePusher;

/**
 * 直播推流服务,内部使用异步方法
 */
public class LivePusherHolder {
    private AlivcLivePusher pusher; //直播推流器
    private Activity activity; // 用于初始化
    private AlivcLivePushConfig pushConfig;
    private PushInfoDispatcher infoListener;
    private SurfaceView surfaceView;
    private boolean previewEnabled;

    public LivePusherHolder(Activity activity,
                            AlivcLivePushConfig pushConfig,
                            SurfaceView sv,
                            boolean enablePreview) {
        this.activity = activity;
        this.pushConfig = pushConfig;
        this.surfaceView = sv;
        this.previewEnabled = enablePreview;
        // Must run before the callback is built, since the callback captures the pusher reference
        // created here.
        initPusher();
        sv.getHolder().addCallback(new PreviewSurfaceCallback(pusher, surfaceView, previewEnabled));
    }

    private void initPusher() {
        pusher = new AlivcLivePusher();
        try {
            pusher.init(activity, pushConfig);
        } catch (IllegalArgumentException e) {
            // Init failures are printed and shown in a dialog; the wrappers and listeners below
            // are still attached.
            e.printStackTrace();
            PushErrorDialog.getInstance().showError(activity, e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            PushErrorDialog.getInstance().showError(activity, e.getMessage());
        }
        //自定义美颜
        pusher.setCustomDetect(new FaceDetectWrapper(activity)); //设置人脸检测自定义实现类
        pusher.setCustomFilter(new BeautyFilterWrapper()); //设置滤镜效果自定义实现类

        //推流状态回调
        pusher.setLivePushErrorListener(new NoOpPushErrorListener());
        // Kept in a field so setStateListener can hand the caller's listener to it later.
        infoListener = new PushInfoDispatcher(activity);
        pusher.setLivePushInfoListener(infoListener);
        pusher.setLivePushNetworkListener(new NoOpPushNetworkListener());
        pusher.setLivePushBGMListener(new PushBgmListener());
    }

    public void release() {
        if (pusher != null) {
            try {
                // Stops before destroying. An IllegalStateException from the stop is logged and
                // the pusher is still destroyed; the field is cleared either way.
                if (pusher.isPushing()) {
                    pusher.stopPush();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                pusher.destroy();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            pusher = null;
        }
        pushConfig = null;
        surfaceView = null;
        // Only the holder's references are dropped; the PreviewSurfaceCallback keeps its own
        // pusher reference.
        activity = null;
    }

    public AlivcLivePusher getPusher() {
        return pusher;
    }

    public boolean isPushing() {
        // Throws NullPointerException after release, as do the other control methods below.
        return pusher.isPushing();
    }

    public void pausePush() {
        try {
            pusher.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setStateListener(PushStateListener listener) {
        if (infoListener != null) {
            infoListener.setStateListener(listener);
        }
    }

    public void resumePush() {
        try {
            pusher.resumeAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void startPush(String pushUrl) {
        if (!pusher.isPushing()) {
            // Skipped when a push is already running, so a second call with another URL is
            // ignored.
            pusher.startPushAysnc(pushUrl);
        }
    }

    public void stopPush() {
        if (pusher.isPushing()) {
            pusher.stopPush();
        }
    }
}
