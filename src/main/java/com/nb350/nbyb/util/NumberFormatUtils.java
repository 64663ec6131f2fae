/*
 * Formats counts for display, switching to a one-decimal 万 unit from 10000 upward.
 */
package com.nb350.nbyb.util;

import java.text.DecimalFormat;

/**
 * 对数字进行格式化
 */

public class NumberFormatUtils {

    /**
     * 数量格式化
     */
    public static String formatCount(double count) {
        // Example: 12345 becomes 1.2345 and prints as "1.2万"; smaller values round to a whole
        // number.
        if (count < 10000) {
            return new DecimalFormat("#").format(count);
        } else {
            //保留1位小数
            return new DecimalFormat(".#").format(count / 10000) + "万";
        }
    }

}
