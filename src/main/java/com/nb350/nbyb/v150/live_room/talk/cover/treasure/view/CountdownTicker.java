/*
 * Runs a one-second Android CountDownTimer over the span from a TreasureInfo's server nowtime to
 * its endtime. Each tick goes to every listener in a caller-owned list as an hours-minutes-seconds
 * text and a unit-labelled text. Each instance drives at most one timer, because start always
 * cancels the previous one first.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.view;

import android.os.CountDownTimer;

import com.nb350.nbyb.util.DateUtils2;

import java.util.List;

public class CountdownTicker {

    /**
     * Keeps a reference to the last timer so start and cancel can stop it.
     */
    private CountDownTimer timer;

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void start(TreasureInfo data, List<CountdownListener> listener) {
        // Ensures two timers never write to the same listeners. This happens before validation, so
        // invalid data still stops the old countdown.
        cancel();

        long interval = 1000;
        long dateNow = 0;
        long dateEnd = 0;
        try {
            // A null data or data.info throws on field access here, and the catch below returns
            // without a timer.
            dateNow = DateUtils2.parseDate(data.info.endtime, "yyyy-MM-dd HH:mm:ss");
            dateEnd = DateUtils2.parseDate(data.info.nowtime, "yyyy-MM-dd HH:mm:ss");

            if (dateNow - dateEnd <= 0) {
                return;
            }

        } catch (Exception ex) {
            return;
        }
        // The duration is the parsed endtime minus the parsed nowtime.
        timer = new CountDownTimer(dateNow - dateEnd, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished    毫秒单位
                //1天 86400000 毫秒
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long sec = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // E.g. 90061000 ms gives day 1, hour 1, min 1, sec 1. Short is "25 : 1 : 1" with
                // days folded into hours, long is "1天1小时1分1秒".
                String shortTime = (hour + day * 24) + " : " + min + " : " + sec;
                String longTime = "";
                if (day == 0) {
                    longTime = hour + "小时" + min + "分" + sec + "秒";
                } else {
                    longTime = day + "天" + hour + "小时" + min + "分" + sec + "秒";
                }
                //处理监听者
                if (listener != null) {
                    // The list is read on every tick, so listeners added to it after start receive
                    // the later ticks.
                    for (CountdownListener l : listener) {
                        l.showShortTime(shortTime);
                        l.showLongTime(longTime);
                    }
                }
            }

            // Nothing runs at the end, so listeners keep the last text they were given.
            @Override
            public void onFinish() {


            }
        }.start();
    }
}
