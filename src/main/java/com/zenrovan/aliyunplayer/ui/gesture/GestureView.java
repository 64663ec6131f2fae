/*
 * Touch surface that turns drags and taps into GestureListener callbacks. A GestureDetector
 * classifies each touch sequence: the first scroll after a down fixes the mode as seek (mostly
 * horizontal), brightness (left half) or volume (right half), and later scroll events go to that
 * mode's callback until the next down. The touch listener watches for lift or cancel to report the
 * end of a seek. Player state callbacks lock and unlock gestures, and setVideoDuration turns
 * seeking off for zero-length videos.
 */
package com.zenrovan.aliyunplayer.ui.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zenrovan.aliyunplayer.common.EndState;
import com.zenrovan.aliyunplayer.common.PlayerStateListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 亮度（左侧手势）、声音（右侧手势）、拖动进度条（左右手势）、双击屏幕
 */
public class GestureView extends View implements PlayerStateListener {
    @Retention(RetentionPolicy.SOURCE)
    private @interface GestureStateDef {
    }

    private static final int MODE_NONE = 0;
    /**
     * 声音
     */
    private static final int MODE_VOLUME = 1;
    /**
     * 亮度
     */
    private static final int MODE_BRIGHTNESS = 2;
    /**
     * 拖动进度条
     */
    private static final int MODE_SEEK = 3;
    @GestureStateDef
    private int gestureMode = MODE_NONE;
    private GestureListener gestureListener;
    /**
     * Set only by seek scrolling; it gates the onGestureEnd report.
     */
    private boolean isGesturing = false;
    private boolean gesturesEnabled = true;
    private boolean seekEnabled = true;
    /**
     * While true, scrolls and double taps are ignored; downs and single taps still reach the
     * listener.
     */
    private boolean screenLocked = false;

    public GestureView(Context context) {
        super(context);
        setupTouchListener(context);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener(context);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchListener(context);
    }

    /**
     * Long press is turned off so a finger held still before dragging still produces scroll
     * events.
     */
    private void setupTouchListener(Context context) {
        /**
         * 手势探测器
         */
        final GestureDetector gestureDetector = new GestureDetector(context,
                new GestureListenerAdapter());
        /**
         * 禁用长按事件
         */
        gestureDetector.setIsLongpressEnabled(false);

        // On lift or cancel the end is reported before the detector sees the event, and the flag
        // is cleared either way; the detector's return value, true for a down via onDown, keeps
        // this view receiving the rest of the sequence.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //手指离开时的手势结束事件
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (isGesturing) {
                        if (gestureListener != null) {
                            gestureListener.onGestureEnd(event);
                        }
                    }
                    isGesturing = false;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public void onStateChanged(EndState endState) {
        setScreenLockStatus(true);
    }

    @Override
    public void onShow() {
        setScreenLockStatus(false);
    }

    @Override
    public void onReset() {

    }

    public void setSeekEnabled(boolean seekEnabled) {
        this.seekEnabled = seekEnabled;
    }

    /**
     * 锁屏的时候不能使用手势(快进、亮度、音量)
     */
    public void setScreenLocked(boolean screenLocked) {
        this.screenLocked = screenLocked;
    }

    /**
     * 设置手势监听
     */
    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * 设置锁屏状态
     */
    public void setScreenLockStatus(boolean lock) {
        setScreenLocked(lock);
    }

    /**
     * 视频总长度0的时候，seek为false
     */
    public void setVideoDuration(long duration) {
        // A duration of zero or less disables seeking; a horizontal drag is then still classified
        // as seek but sends no callbacks.
        setSeekEnabled(duration > 0);
    }

    /**
     * 手势监听的具体实现
     */
    private class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {
        /**
         * Minimum excess, in pixels, of horizontal over vertical movement on the first scroll
         * event for a drag to count as a seek.
         */
        private final int scrollThreshold = 1;

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (!gesturesEnabled) {
                return false;
            }
            if (screenLocked) {
                return false;
            }
            if (gestureListener != null) {
                gestureListener.onDoubleTap(event);
            }
            return super.onDoubleTap(event);
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Each touch starts unclassified, so the previous drag's mode never carries over.
            isGesturing = false;
            //手势重置为无状态
            gestureMode = MODE_NONE;
            if (gestureListener != null) {
                gestureListener.onDown(event);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!gesturesEnabled) {
                return false;
            }
            if (screenLocked) {
                return false;
            }

            switch (gestureMode) {
                case MODE_NONE: {
                    // The first scroll event only picks the mode and sends no callback. Example:
                    // distanceX 5 and distanceY 2 differ by 3, above the threshold, so the drag
                    // seeks; distanceX 2 and distanceY 5 starting at x 300 on a 1080-wide view
                    // becomes brightness.
                    if (Math.abs(distanceX) - Math.abs(distanceY) > scrollThreshold) {
                        gestureMode = MODE_SEEK;
                    } else if (e1.getX() < getWidth() / 2) {
                        gestureMode = MODE_BRIGHTNESS;
                    } else {
                        gestureMode = MODE_VOLUME;
                    }
                    break;
                }
                case MODE_SEEK:
                    if (!seekEnabled) {
                        return false;
                    }
                    if (gestureListener != null) {
                        gestureListener.onSeekScroll(e1, e2, distanceX, distanceY);
                    }
                    isGesturing = true;
                    break;
                case MODE_BRIGHTNESS:
                    if (gestureListener != null) {
                        gestureListener.onBrightnessScroll(e1, e2, distanceX, distanceY);
                    }
                    break;
                case MODE_VOLUME:
                    if (gestureListener != null) {
                        gestureListener.onVolumeScroll(e1, e2, distanceX, distanceY);
                    }
                    break;
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (!gesturesEnabled) {
                return false;
            }
            // Single taps are not blocked by the screen lock.
            if (gestureListener != null) {
                gestureListener.onSingleTap(event);
            }
            return super.onSingleTapConfirmed(event);
        }
    }
}
