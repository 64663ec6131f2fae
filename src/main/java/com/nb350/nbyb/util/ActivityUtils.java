package com.nb350.nbyb.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that registered themselves as open; a screen takes itself off when it is destroyed.
 */
public class ActivityUtils {

    private static final List<Activity> activities = new ArrayList<>();

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
