/*
 * Queues a Runnable on the main looper, so it always runs later and never inline.
 */
package com.nb350.imclient.heartbeat;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    public static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

}
