/*
 * Shows short toasts with the application context. The last toast is kept in a static field so
 * each new message first cancels it. Every variant ends in show(Context, msg), and the other names
 * are aliases.
 */
package com.nb350.nbyb.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen; one toast at a time, a new one replaces the last.
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(CharSequence msg) {
        // Uses the context stored by DensityUtil.init. Before init that context is null and
        // nothing is shown.
        show(DensityUtil.getAppContext(), msg);
    }

    public static void show(Context context, CharSequence msg) {
        // Null or empty text and a null context are ignored without any message.
        if (context == null || TextUtils.isEmpty(msg)) return;
        final Context app = context.getApplicationContext();
        // Toasts are made on the main thread. From another thread the work is posted, so the toast
        // appears later.
        DensityUtil.runOnUiThread(() -> {
            cancel();
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void showToast(CharSequence msg) {
        show(msg);
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showToastText(CharSequence msg) {
        show(msg);
    }

    public static void showText(CharSequence msg) {
        show(msg);
    }

    public static void showMessage(CharSequence msg) {
        show(msg);
    }

    public static void showError(CharSequence msg) {
        show(msg);
    }

    public static void showError(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void e(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showIn(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showLoading(CharSequence msg) {
        show(msg);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
