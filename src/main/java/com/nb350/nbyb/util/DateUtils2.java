/*
 * Converts between date strings, epoch milliseconds and formatted text, and computes an age and
 * the starts of the current month and week. Each formatter is created per call with the default
 * locale and time zone. parseDate throws on bad input, while the string helpers catch errors and
 * return a fallback value instead.
 */
package com.nb350.nbyb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    /**
     * 将字符串转为时间戳,毫秒
     * 注意 SimpleDateFormat() 的"yyyy-MM-dd hh:mm:ss"和"yyyy-MM-dd HH:mm:ss"的不同
     */

    public static long parseDate(String user_time, String format) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        // DateFormat.parse accepts a string whose start matches the pattern and ignores any
        // trailing text; it throws ParseException only when the start does not match.
        Date d = sdf.parse(user_time);

        return d.getTime();

    }

    /**
     * 将时间戳转为字符串
     */

    public static String formatDate(long time, String format) {
        String re_time = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // Any exception, such as one from an invalid pattern, leaves re_time null, so callers
            // may receive null.
            re_time = sdf.format(time);
        } catch (Exception e) {
        }
        return re_time;
    }

    /**
     * @return 根据出生日期，获得年龄
     */
    public static int getAge(long birthDayUnixTime) {
        Date birthDay = new Date(birthDayUnixTime);

        Calendar cal = Calendar.getInstance();

        // Only a birth time later than now throws; a birth time equal to now gives an age of 0.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Subtracts one year when this year's birthday has not yet come, meaning an earlier month,
        // or the same month with an earlier day. Example: a year difference of 24, with birth
        // month index 4 day 20 and current month index 4 day 19, gives 23.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }

    /**
     * @return 获取系统当前时间
     */

    public static String getCurrentTime() {
        long timesTamp = System.currentTimeMillis();
        SimpleDateFormat simYear = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return simYear.format(timesTamp);
    }

    /**
     * 获取系统当前时间，并格式化指定格式
     *
     * @return
     */
    public static String getCurrentTimeFormatted(String format) {
        long timesTamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(timesTamp);
    }


    /**
     * 从 "2016-10-09 15:05:15"
     * 转为 按项目格式化的时间
     */
    public static String formatDateString(String date, String format) {
        String result = "error";
        try {
            long unixTime = parseDate(date, "yyyy-MM-dd HH:mm:ss");
            // A parse failure keeps "error", but a formatting failure replaces it with null from
            // formatDate.
            result = formatDate(unixTime, format);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * @return 将 "2016-10-09 15:05:15"转为unix毫秒时间戳
     */
    public static long parseDateTimeMillis(String date) {
        long unixTime = 0;
        try {
            unixTime = parseDate(date, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        // The 0 returned on failure cannot be told apart from the epoch instant itself.
        return unixTime;
    }


    /**
     * @return 本月1号的 0时0分0秒
     */
    public static Date getFirstDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curMonth = cal.get(Calendar.MONTH);
        int curDay = cal.get(Calendar.DATE);

        cal.set(curYear, curMonth, curDay, 0, 0, 0);
        // The time is set to midnight of today first, and the day is then moved to the month's
        // minimum, 1, keeping that time.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DATE));
        return cal.getTime();
    }

    /**
     * @return 本周一的 0时0分0秒
     */
    public static Date getMondayOfWeek() {
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curMonth = cal.get(Calendar.MONTH);
        int curDay = cal.get(Calendar.DATE);

        cal.set(curYear, curMonth, curDay, 0, 0, 0);
        // Moves within the calendar's current week, whose first day depends on the default locale,
        // so the Monday chosen follows that week definition.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.getTime();
    }


}
