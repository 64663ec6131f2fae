/*
 * Static access to the application context for unit conversions; init must run first, or
 * getContext and every conversion throw NullPointerException.
 */
package app.display;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    private static Context appContext;

    public static Context getContext() {
        if (appContext == null) {
            throw new NullPointerException("u should set content first");
        }
        return appContext;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int dp2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int)(dpValue * scale + 0.5);
    }

    public static int px2dp(int pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5);
    }

    public static void init(Context context) {
        // Keeps the application context, not the one passed in.
        appContext = context.getApplicationContext();
    }

    public static float sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Unrounded, unlike dp2px.
        return spValue * fontScale;
    }
}
