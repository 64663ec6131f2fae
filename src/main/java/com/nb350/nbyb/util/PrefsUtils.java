/*
 * Reads and writes typed values in one private SharedPreferences file named by PREFS_NAME, using a
 * static application context that init stores. Every getter and setter goes through getPrefs, so
 * init must run first, or a RuntimeException is thrown. Writes use commit, which writes to disk
 * before returning.
 */
package com.nb350.nbyb.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    private static final String PREFS_NAME = "NBYB_Prefs";

    /**
     * Holds the application context rather than the one passed to init, so an Activity given to
     * init is not kept.
     */
    private static Context appContext = null;

    /**
     * Public key names for stored values; a read must use the same key and the same type as the
     * write.
     */
    public static final String PREF_KEY_SECONDARY = "tPiJo";

    public static final String BASE_URL_KEY = "baseUrl";
    public static final String RES_URL_KEY = "resUrl";
    public static final String SCREEN_INCH_KEY = "screenInch";

    public static final String KEY_LAST_VERSION = "last_version";
    public static final String LOGIN_SUCCESS_PHONE_KEY = "loginSuccessPhone";
    public static final String AGREE_PROTOCOL_KEY = "keyAgreeProtocol";

    public static Boolean getBooleanPref(String key, Boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static float getFloatPref(String key, float defaultVal) {
        return getPrefs().getFloat(key, defaultVal);
    }

    public static int getIntPref(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLongPref(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    private static SharedPreferences getPrefs() {
        if (null == appContext) {
            throw new RuntimeException("使用SharedPreUtil前，请在Application中初始化！");
        }
        // The file is looked up on every call; the platform caches SharedPreferences instances by
        // name.
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPref(String key, String defaultVal) {

        return getPrefs().getString(key, defaultVal);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void putBooleanPref(String key, Boolean val) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, val);
        // commit blocks until the write finishes, and its boolean success result is not checked
        // here.
        editor.commit();
    }

    public static void putFloatPref(String key, float floatVal) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putFloat(key, floatVal);
        editor.commit();
    }

    public static void putIntPref(String key, int intVal) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, intVal);
        editor.commit();
    }

    public static void putLongPref(String key, long longVal) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, longVal);
        editor.commit();
    }

    public static void putStringPref(String key, String val) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, val);
        editor.commit();
    }

}
