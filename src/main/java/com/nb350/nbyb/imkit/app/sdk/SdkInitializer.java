package com.nb350.nbyb.imkit.app.sdk;

import android.content.Context;

/**
 * Start of the chat kit: keeps the application context the kit works in.
 */
public class SdkInitializer {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
