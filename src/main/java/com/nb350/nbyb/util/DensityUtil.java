/*
 * Converts dp and sp to pixels using the display metrics of the context stored by init, falling
 * back to the system metrics before init runs. It also posts work to the main thread through one
 * lazily made Handler. Most other methods are aliases that forward to dp2px, sp, getScreenWidth,
 * getAppContext or runOnUiThread.
 */
package com.nb350.nbyb.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Unit conversion (dp/sp to px) and screen size, plus the app context and the main thread.
 */
public class DensityUtil {

    private static Context appContext;
    private static Handler handler;

    /** Keeps the application context; called first thing at start (AppInitializer.initUtils). */
    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so this static field never
        // holds an Activity.
        appContext = context.getApplicationContext();
    }

    private static DisplayMetrics metrics() {
        Context context = getAppContext();
        // Before init, Resources.getSystem supplies the device metrics but without app-level
        // configuration.
        return context != null ? context.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 and becomes 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static float sp(float sp) {
        // Left unrounded as a float, unlike sp2px, for callers that take fractional pixel sizes.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    /** A text size in sp, in px. */
    public static float toPx(float sp) {
        return sp(sp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Drawable getDrawable(int resId) {
        // Needs init first, because getAppContext returns null before it runs.
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    public static synchronized Handler getHandler() {
        // Synchronized so two threads cannot each make a Handler. It is bound to the main looper
        // whichever thread asks first.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static void post(Runnable r) {
        getHandler().post(r);
    }

    /** Runs r at once on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable r) {
        // Comparing loopers tells whether the caller is on the main thread. There, r runs
        // synchronously before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else post(r);
    }

    public static void runOnMainThread(Runnable r) {
        runOnUiThread(r);
    }
}
