/*
 * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label. It subtracts the time from now and
 * picks a unit by thresholds: minutes under 45 minutes, hours under a day, "昨天" under two days,
 * then days, 30-day months and 365-day years.
 */
package com.nb350.nbyb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 相对时间工具类
 */

public class RelativeTimeUtils {
    private static final long ONE_MINUTE_MILLIS = 60 * 1000L;
    private static final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
    private static final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
    private static final long ONE_WEEK_MILLIS = 7 * ONE_DAY_MILLIS;
    private static final String LABEL_JUST_NOW = "刚刚";
    private static final String LABEL_MINUTES_AGO = "分钟前";
    private static final String LABEL_HOURS_AGO = "小时前";
    private static final String LABEL_DAYS_AGO = "天前";
    private static final String LABEL_MONTHS_AGO = "月前";
    private static final String LABEL_YEARS_AGO = "年前";

    /**
     * 以友好的方式显示格式化的相对时间
     * 日期格式：yyyy-MM-dd HH:mm:ss
     */
    public static String formatRelativeTime(String dateString) {

        // No Locale is passed, so the default locale is used.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date recordTime;
        // 解析日期
        try {
            recordTime = df.parse(dateString);
        } catch (ParseException e) { // 解析错误
            e.printStackTrace();
            recordTime = null;
        }
        // A string that does not parse becomes epoch 0, so diff spans decades and the label falls
        // in the years branch.
        long createTime = recordTime != null ? recordTime.getTime() : 0;


        // 转换为相对时间
        long now = new Date().getTime();
        long diff = now - createTime;
        // A future time gives a negative diff and shows the just-now label.
        if (diff < ONE_MINUTE_MILLIS) {
            long sec = toSeconds(diff);
            return LABEL_JUST_NOW;
        } else if (diff < 45 * ONE_MINUTE_MILLIS) {
            long minutes = toMinutes(diff);
            return (minutes > 0 ? minutes : 1) + LABEL_MINUTES_AGO;
        } else if (diff < 24 * ONE_HOUR_MILLIS) {
            long hours = toHours(diff);
            return (hours > 0 ? hours : 1) + LABEL_HOURS_AGO;
        } else if (diff < 2 * ONE_DAY_MILLIS) {
            return "昨天";
        } else if (diff < 30 * ONE_DAY_MILLIS) {
            long days = toDays(diff);
            return (days > 0 ? days : 1) + LABEL_DAYS_AGO;
        } else if (diff < 336 * ONE_DAY_MILLIS) {
            long months = toMonths(diff);
            return (months > 0 ? months : 1) + LABEL_MONTHS_AGO;
        } else {
            long years = toYears(diff);
            return (years > 0 ? years : 1) + LABEL_YEARS_AGO;
        }
    }


    private static long toDays(long diff) {
        return toHours(diff) / 24;
    }

    private static long toHours(long diff) {
        return toMinutes(diff) / 60;
    }

    private static long toMinutes(long diff) {
        return toSeconds(diff) / 60;
    }

    private static long toMonths(long diff) {
        // A month is approximated as 30 days.
        return toDays(diff) / 30;
    }

    private static long toSeconds(long diff) {
        return diff / 1000;
    }

    private static long toYears(long diff) {
        return toDays(diff) / 365;
    }

}
