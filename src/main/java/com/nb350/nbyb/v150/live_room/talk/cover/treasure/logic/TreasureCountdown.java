/*
 * Turns an InfoBean's server end time and current time into a one-second countdown. Each tick is
 * formatted two ways and sent to every CountdownListener in the given list. Each instance holds at
 * most one timer: start cancels the previous one, and cancel can be called alone to stop it.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.logic;

import android.os.CountDownTimer;

import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener.CountdownListener;

import java.util.List;

/**
 * The same countdown as CountdownTicker, but fed a raw InfoBean and reporting to CountdownListener.
 */
public class TreasureCountdown  {

    /**
     * Kept so the next start or a direct cancel can stop it. It is not cleared after cancel or
     * finish.
     */
    private CountDownTimer timer;

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void start(CallbizInfoBean.InfoBean data, List<CountdownListener> listener) {
        // Runs before any check, so the old timer is stopped even when the new data yields no
        // countdown.
        cancel();

        long interval = 1000;
        long dateNow = 0;
        long dateEnd = 0;
        try {
            // dateNow receives the parsed endtime and dateEnd the parsed nowtime. Their difference
            // is therefore the time left, measured against the server's clock rather than the
            // device's.
            dateNow = DateUtils2.parseDate(data.endtime, "yyyy-MM-dd HH:mm:ss");
            dateEnd = DateUtils2.parseDate(data.nowtime, "yyyy-MM-dd HH:mm:ss");

        } catch (Exception ex) {
            ex.printStackTrace();
            // A parse failure, or a null data that throws on field access, resets both values to 0
            // so the check below returns without a timer.
            dateNow = 0;
            dateEnd = 0;
        }

        // The method stops when the end time is not after the current time, for example when both
        // are equal.
        if (dateNow - dateEnd <= 0) {
            return;
        }

        timer = new CountDownTimer(dateNow - dateEnd, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished    毫秒单位
                //1天 86400000 毫秒
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long sec = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // E.g. 3723000 ms gives day 0, hour 1, min 2, sec 3, so short is "1 : 2 : 3" and
                // long is "1小时2分3秒" with no day part. Integer division truncates, so 3723999 ms
                // reads the same.
                String shortTime = (hour + day * 24) + " : " + min + " : " + sec;
                String longTime = "";
                if (day == 0) {
                    longTime = hour + "小时" + min + "分" + sec + "秒";
                } else {
                    longTime = day + "天" + hour + "小时" + min + "分" + sec + "秒";
                }
                //处理监听者
                if (listener != null) {
                    // showTime gets the short form and hideTime gets the long form.
                    for (CountdownListener l : listener) {
                        l.showTime(shortTime);
                        l.hideTime(longTime);
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

}
