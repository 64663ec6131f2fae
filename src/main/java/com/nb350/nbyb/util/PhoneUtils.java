package com.nb350.nbyb.util;

import android.text.TextUtils;

/**
 * Phone number checks and masking.
 */
public class PhoneUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isPhone(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Hides the middle four digits of a mobile number: 13800001234 gives 138****1234. */
    public static String desensitize(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** name@host.domain */
    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** A mainland ID card number: 17 digits and a digit or X, or the older 15 digits. */
    public static boolean isIdCard(String id) {
        return id != null && id.matches("\\d{17}[\\dXx]|\\d{15}");
    }

    /** Keeps the first and the last character of an account name: "abcdef" gives "a****f". */
    public static String maskAccount(String account) {
        if (account == null || account.length() < 3) return account;
        return account.charAt(0) + "****" + account.charAt(account.length() - 1);
    }

    /** Keeps the first and the last four characters of an ID card number. */
    public static String maskIdCard(String id) {
        if (id == null || id.length() < 9) return id;
        return id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }
}
