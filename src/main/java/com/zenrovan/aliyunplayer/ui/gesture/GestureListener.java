/*
 * Callback contract through which GestureView reports taps, the start of a touch, scroll steps
 * classified as seek, brightness or volume, and the end of a gesture. EmptyGestureListener
 * implements each method as a no-op, so a subclass overrides only what it needs.
 */
package com.zenrovan.aliyunplayer.ui.gesture;

import android.view.MotionEvent;

public interface GestureListener {

    void onSingleTap(MotionEvent event);

    void onVolumeScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /**
     * GestureView sends this on lift or cancel only after seek scrolling has run, so brightness
     * and volume drags end without it.
     */
    void onGestureEnd(MotionEvent event);

    void onSeekScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onBrightnessScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    class EmptyGestureListener implements GestureListener {

        @Override
        public void onSingleTap(MotionEvent event) {

        }

        @Override
        public void onVolumeScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        }

        @Override
        public void onGestureEnd(MotionEvent event) {

        }

        @Override
        public void onSeekScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        }

        @Override
        public void onBrightnessScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        }

        @Override
        public void onDoubleTap(MotionEvent event) {

        }

        @Override
        public void onDown(MotionEvent event) {

        }
    }
}
