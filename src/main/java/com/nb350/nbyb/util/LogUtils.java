/*
 * Wraps android.util.Log with a fixed tag prefix and lets output depend on Constants.isDebugBuild;
 * the debug and info methods produce no output.
 */
package com.nb350.nbyb.util;

import android.util.Log;

import com.nb350.nbyb.api.params.Constants;

/**
 * Android 日志封装，日志 tag 统一加上前缀
 */
public class LogUtils {
    /**
     * The prefix starts with a space, so a tag "X" is logged as " nbyb - X".
     */
    private static final String TAG_PREFIX = " nbyb - ";

    /**
     * 仅在调试模式下输出 Error 级别日志
     */
    public static void logError(String tag, String message) {
        if (isDebugEnabled()) {
            Log.e(TAG_PREFIX + tag, message);
        }
    }


    /**
     * 无论是否调试模式都输出 Error 级别日志（tag 不加前缀）
     */
    public static void logErrorAlways(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }


    /**
     * Debug 级别日志，不做任何输出
     */
    public static void logDebug(String tag, String message) {
    }

    /**
     * 是否为调试模式
     */
    public static boolean isDebugEnabled() {
        return Constants.isDebugBuild;
    }

    /**
     * 调试模式下直接抛出 RuntimeException，否则输出 Error 级别日志
     */
    public static void logException(String tag, String message,
                                    Throwable throwable) {
        if (isDebugEnabled()) {
            // In debug builds a logged exception becomes a crash, so callers must expect this
            // method to throw there.
            throw new RuntimeException(TAG_PREFIX + tag + " " + message, throwable);
        }
        Log.e(TAG_PREFIX + tag, message, throwable);
    }


    /**
     * Info 级别日志，不做任何输出
     */
    public static void logInfo(String tag, String message) {
    }
}
