/*
 * Static facade over AppState: each getter forwards to it, so the context, main-thread Handler and
 * AppConfig are null until init has run.
 */
package com.nb350.nbyb.im.app;

import android.content.Context;
import android.os.Handler;

/**
 * App全局变量。
 * <p>
 * 提供全局上下文
 */
public class AppGlobals {

    /**
     * App全局上下文
     */
    public static Context getContext() {
        return AppState.getContext();
    }

    public static Handler getMainHandler() {
        return AppState.getMainHandler();
    }

    public static AppConfig getConfig() {
        return AppState.getConfig();
    }

    public static void init(Context context) {
        AppState.init(context);
    }
}
