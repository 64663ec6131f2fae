/*
 * Turns chat timestamps into display text. formatMessageTime parses a "yyyy-MM-dd HH:mm:ss" string
 * and picks a relative label by its age, handing anything a day or older to
 * DateUtils2.formatDateString. formatTimeOfDay formats epoch milliseconds with or without the
 * date, depending on whether they fall on today. Both read the device clock and the default locale
 * at call time.
 */
package com.nb350.nbyb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 直播间里聊天中的时间显示
 */

public class ChatTimeUtils {
    private static final long ONE_MINUTE_MILLIS = 60 * 1000L;
    private static final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
    /*
        Message Time
     */
    public static String formatMessageTime(String dateString) {
        long createTime = 0;
        long diff;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = format.parse(dateString);
            createTime = date.getTime();

            // 转换为相对时间
            long now = new Date().getTime();
            // diff is negative when the message time is later than the device clock, and the first
            // branch then shows "刚刚".
            diff = now - createTime;
        } catch (ParseException e) { // 解析错误时按"刚刚"处理
            e.printStackTrace();
            diff = 0;
        }

        if (diff < ONE_MINUTE_MILLIS) {
            return "刚刚";
        } else if (diff < ONE_HOUR_MILLIS) {
            long minutes = toMinutes(diff);
            return (minutes > 0 ? minutes : 1) + "分钟前";
        } else if (diff < 24 * ONE_HOUR_MILLIS) {
            // Example: 90 minutes is diff = 5,400,000 ms, which is 5400 s, 90 min and 1 hour, so
            // the label is "1小时前".
            long hours = toHours(diff);
            return (hours > 0 ? hours : 1) + "小时前";
        }

        // Only strings that parsed and are at least 24 hours old reach this line; they are parsed
        // again and shown as month-day hour:minute.
        return DateUtils2.formatDateString(dateString, "MM-dd HH:mm");
    }

    public static String formatTimeOfDay(long dateTimeMillis){
        if (isToday(dateTimeMillis)){
            return DateUtils2.formatDate(dateTimeMillis,"HH:mm:ss");
        }else {
            return DateUtils2.formatDate(dateTimeMillis,"MM-dd HH:mm:ss");
        }
    }

    /**
     * @return true if timeMillis and the current time give the same text in dateFormat.
     */
    private static boolean isSameFormattedDate(long timeMillis, String dateFormat){
        Date when = new Date(timeMillis);
        SimpleDateFormat timeFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        String whenTimeStr = timeFormat.format(when);
        String todayTimeStr = timeFormat.format(new Date());
        if (whenTimeStr.equals(todayTimeStr))
        {
            return true;
        }
        return false;
    }

    // 是否是今天
    private static boolean isToday(long timeMillis){
        // This checks for the same calendar date in the default time zone, not for times within 24
        // hours of each other: 23:59 and 00:01 of the next day give false.
        return isSameFormattedDate(timeMillis,"yyyy-MM-dd");
    }


    private static long toMinutes(long diff) {
        return toSeconds(diff) / 60;
    }

    private static long toHours(long diff) {
        return toMinutes(diff) / 60;
    }

    private static long toSeconds(long diff) {
        return diff / 1000;
    }

}
