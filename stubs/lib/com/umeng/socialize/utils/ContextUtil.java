// Stand-in for Umeng Social's ContextUtil (not served): keeps the context that UMShareAPI was
// given (UMConfigure.init hands it over by calling UMShareAPI.init).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
