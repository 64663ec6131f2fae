/*
 * Restricts typed text to a non-negative amount with at most two decimal places and no more than
 * Integer.MAX_VALUE, run as an InputFilter on every edit. Returning "" or the replaced span
 * rejects an insertion, and returning the replaced span plus the source accepts it.
 */
package com.nb350.nbyb.module.asset;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountInputFilter implements InputFilter {

    private static final int MAX_AMOUNT = Integer.MAX_VALUE;
    private static final int DECIMAL_DIGITS = 2;//小数点后小数位数
    private static final String DECIMAL_POINT = ".";
    private static final String ZERO_STRING = "0";

    /**
     * Matches any run of digits and dots, so it screens characters only; the number of dots is
     * checked separately below.
     */
    Pattern p = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sour = source.toString();
        String dests = dest.toString();
        if (TextUtils.isEmpty(sour)) return "";
        Matcher m = p.matcher(source);
        if (dests.contains(DECIMAL_POINT)) {
            if (!m.matches()) return "";//非法字符、或字符串
            if (DECIMAL_POINT.equals(source.toString())) return "";//已经存在一个小数点
            int index = dests.indexOf(DECIMAL_POINT);
            // Counts characters from the dot to the edit end. For "1.23" the dot is at 1 and dend
            // is 4, so len is 3 and a third decimal is refused. For "1.2" len is 2, so one more
            // digit is allowed.
            int len = dend - index;
            if (len > DECIMAL_DIGITS) return dest.subSequence(dstart, dend);//小数点后不能超过两位
        } else {
            if (!m.matches()) return "";//非法字符、或字符串
            if (DECIMAL_POINT.equals(source.toString()) && TextUtils.isEmpty(dests)) return "";//第一位不能是小数点
            // When the field holds just "0", only a dot may follow, so "05" is refused while "0."
            // passes.
            if (!DECIMAL_POINT.equals(source.toString()) && ZERO_STRING.equals(dests)) return "";//第一位是0
        }
        // The candidate is the current text with the source appended at the end, then parsed; a
        // parse failure rejects the edit.
        String s = new StringBuilder(dests).append(sour).toString();
        double amount;
        try {
            amount = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);//不是合法金额
        }
        if (amount > MAX_AMOUNT) return dest.subSequence(dstart, dend);//超过最大金额限制
        return dest.subSequence(dstart, dend) + sour;
    }

}
