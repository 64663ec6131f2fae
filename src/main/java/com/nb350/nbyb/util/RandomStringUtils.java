/*
 * Builds a string of random letters and digits of a requested length.
 */
package com.nb350.nbyb.util;

import java.util.Random;

/**
 * 随机创建一个字符串
 * 随机创建指定长度的字母、数字组合构成的字符串
 */

public class RandomStringUtils {

    public static String randomAlphanumeric(int length) {
        Random random = new Random();
        String randomStr = "";//用来拼凑字符的空字符串
        for (int i = 0; i < length; i++) {
            // Each position is a digit or a letter with equal chance. A letter starts at 65 or 97
            // and adds 0 to 25, giving A–Z or a–z. A length of 0 or less gives "".
            String charOrNum = random.nextInt(2) % 2 == 0 ? "num" : "char";//随机选择输出字母或数字
            if ("char".equalsIgnoreCase(charOrNum)) {//随机选择大写或小写
                int temp = random.nextInt(2) % 2 == 0 ? 65 : 97;//加上0~25得到一个字母
                randomStr += (char) (temp + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {//输出0~9的随机数字
                randomStr += String.valueOf(random.nextInt(10));
            }
        }
        return randomStr;
    }
}
