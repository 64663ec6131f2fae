package com.zenrovan.aliyunplayer.util;

import java.util.Locale;

public class TimeFormatter {

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 65000 gives "01:05".
     */
    public static String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
