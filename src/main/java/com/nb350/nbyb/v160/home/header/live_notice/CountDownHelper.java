/*
 * Counts down from one time string to another and reports the remaining hours, minutes and seconds
 * once a second. Both times are parsed as "yyyy-MM-dd HH:mm:ss", and their difference is the
 * timer's length. Calling start replaces any running countdown. cancel stops it without any
 * callback, and a missing or non-positive span starts nothing.
 */
package com.nb350.nbyb.v160.home.header.live_notice;

import android.os.CountDownTimer;

import com.nb350.nbyb.util.DateUtils2;

class CountDownHelper {
    /**
     * Only the most recent timer is kept. cancel stops it but leaves the reference set.
     */
    private CountDownTimer timer;

    /**
     * 取消倒计时
     */
    void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 开始倒计时，每秒输出剩余的时、分、秒
     */
    void start(String startStr, String endStr, final CountDownListener listener) {
        // Stopping the previous timer first means each helper runs at most one countdown, so a
        // second start replaces the first.
        cancel();

        long start;
        long end;
        // If parsing fails, this stays 0 and the check below returns without a timer. Bad input
        // therefore produces no callbacks, not even onFinish.
        long millisecond = 0;
        try {
            end = DateUtils2.parseDate(endStr, "yyyy-MM-dd HH:mm:ss");
            start = DateUtils2.parseDate(startStr, "yyyy-MM-dd HH:mm:ss");
            millisecond = end - start;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This also covers an end time equal to or before the start time.
        if (millisecond <= 0) {
            // 已结束
            return;
        }

        timer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The total is split into days, hours, minutes and seconds, each rounded down. For
                // 90,061,000 ms: day = 1, hour = 25 - 24 = 1, min = 1501 - 1440 - 60 = 1, and sec
                // = 90061 - 86400 - 3600 - 60 = 1.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long sec = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                // Days are folded back into hours, so the hour field can exceed 24. The example
                // above prints 25:01:01.
                if (day > 0) {
                    hour += day * 24;
                }

                String hStr = String.valueOf(hour);
                // Values below 10 are padded to two digits, e.g. 7 becomes "07". Hours of 100 or
                // more simply print with three digits.
                if (hour < 10) {
                    hStr = "0" + hStr;
                }

                String mStr = String.valueOf(min);
                if (min < 10) {
                    mStr = "0" + mStr;
                }

                String sStr = String.valueOf(sec);
                if (sec < 10) {
                    sStr = "0" + sStr;
                }

                if (listener != null) {
                    listener.onTick(hStr, mStr, sStr);
                }
            }

            @Override
            public void onFinish() {
                // 结束
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    interface CountDownListener {
        /**
         * 每秒回调剩余的时、分、秒
         */
        void onTick(String h, String m, String s);

        /**
         * 倒计时已结束
         */
        void onFinish();
    }
}
