package com.nb350.nbyb.imkit.app.sdk;

import android.content.Context;

import com.nb350.nbyb.im.listener.PushDispatcher;

/**
 * Start of the chat kit: keeps the application context the kit works in and starts the app-wide
 * chat push fan-out, which hands every group and one-to-one notice the IM connection receives to
 * its listeners (the session list).
 */
public class SdkInitializer {

    private static Context context;
    private static PushDispatcher pushDispatcher;

    public static void init(Context c) {
        context = c.getApplicationContext();
        if (pushDispatcher == null) pushDispatcher = new PushDispatcher();
    }

    public static PushDispatcher getPushDispatcher() {
        return pushDispatcher;
    }
}
