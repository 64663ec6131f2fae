/*
 * Receives the push SDK's info callbacks and passes only push start and stop on, moving to the
 * Activity's UI thread and calling whatever PushStateListener is set at that moment. Every other
 * callback has an empty body.
 */
package com.nb350.nbyb.module.livepush.push;

import android.app.Activity;

import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePusher;

/**
 * 直播推流信息，状态改变: 主播开播,停播
 */
public class PushInfoDispatcher implements AlivcLivePushInfoListener {
    /**
     * May be null; set or replaced at any time through setStateListener.
     */
    private PushStateListener stateListener;
    private Activity activity;

    public PushInfoDispatcher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passing null stops forwarding; events already posted also see the change, since the field is
     * read when the Runnable runs.
     */
    public void setStateListener(PushStateListener listener) {
        this.stateListener = listener;
    }

    //动态调整码率的回调 currentBitrate  当前码率  targetBitrate  动态码率所要调整的值
    @Override
    public void onAdjustBitRate(AlivcLivePusher pusher, final int currentBitrate, final int targetBitrate) {

    }

    /**
     * Frame-rate changes are not forwarded.
     */
    @Override
    public void onAdjustFps(AlivcLivePusher alivcLivePusher, final int currentFps, final int targetFps) {

    }

    //推流丢帧时会回调此事件 dropCount  丢帧数   allVideoCount  总帧数
    @Override
    public void onDropFrame(AlivcLivePusher pusher, final int dropCount, final int allVideoCount) {

    }

    @Override
    public void onFirstAVFramePushed(AlivcLivePusher pusher) {

    }

    //首帧预览回调
    @Override
    public void onFirstFramePreviewed(AlivcLivePusher pusher) {

    }

    @Override
    public void onPreviewStarted(AlivcLivePusher pusher) {

    }

    @Override
    public void onPreviewStoped(AlivcLivePusher pusher) {

    }

    @Override
    public void onPushPauesed(AlivcLivePusher alivcLivePusher) {

    }

    @Override
    public void onPushRestarted(AlivcLivePusher pusher) {

    }

    //推流恢复的回调
    @Override
    public void onPushResumed(AlivcLivePusher pusher) {

    }

    //推流开始的回调
    @Override
    public void onPushStarted(final AlivcLivePusher pusher) {
        // runOnUiThread runs the listener call on the UI thread whatever thread this callback
        // comes from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An event with no listener at run time is dropped, not queued.
                if (stateListener != null) {
                    stateListener.onPushStarted(pusher);
                }
            }
        });
    }

    //推流停止的回调
    @Override
    public void onPushStoped(final AlivcLivePusher pusher) {
        // Same UI-thread hop and null check as onPushStarted, ending in onPushStopped.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onPushStopped(pusher);
                }
            }
        });
    }
}
