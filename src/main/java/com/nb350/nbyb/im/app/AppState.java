/*
 * Keeps the application Context, a Handler on the main looper and a fresh AppConfig in static
 * fields, then starts the SDK. Every getter returns null until init has run, so init must come
 * first.
 */
package com.nb350.nbyb.im.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nb350.nbyb.imkit.app.sdk.SdkInitializer;

public final class AppState {
    private static Context appContext;
    private static Handler mainHandler;
    private static AppConfig config;

    public static Context getContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so an Activity given here
        // is not held for the life of the process.
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        config = new AppConfig();

        /*初始化sdk*/
        SdkInitializer.init(context);
    }
}
