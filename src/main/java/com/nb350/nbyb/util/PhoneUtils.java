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
}
