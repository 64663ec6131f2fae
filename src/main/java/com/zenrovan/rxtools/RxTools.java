package com.zenrovan.rxtools;

import android.content.Context;

/**
 * Holds the application context for the rxtools helpers; init runs once in Application.onCreate.
 */
public class RxTools {

    private static Context context;

    public static void init(Context context) {
        RxTools.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
