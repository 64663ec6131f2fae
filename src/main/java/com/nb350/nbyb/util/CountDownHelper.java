/*
 * Wraps one CountDownTimer, forwarding its tick and finish callbacks to a listener and keeping a
 * running flag that start sets and that cancel or finish clears.
 */
package com.nb350.nbyb.util;

import android.os.CountDownTimer;

/**
 * 对 CountDownTimer 的简单封装，并记录是否正在倒计时
 */

public class CountDownHelper {
    private CountDownTimer timer;

    private boolean running;

    public CountDownHelper(long millisInFuture, long countDownInterval, CountDownListener listener) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick2(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The listener runs before running is cleared, so isRunning() still returns true
                // inside onFinish2.
                listener.onFinish2();
                running = false;
            }
        };
        running = false;
    }

    public void cancelTimer() {
        timer.cancel();
        running = false;
    }

    public void release() {
        cancelTimer();
        // After release the timer is null, so startTimer and cancelTimer must not be called again.
        timer = null;
    }

    public boolean isRunning() {
        return running;
    }

    public void startTimer() {
        timer.start();
        running = true;
    }

    public interface CountDownListener {

        void onTick2(long millisUntilFinished);

        void onFinish2();

    }

}
