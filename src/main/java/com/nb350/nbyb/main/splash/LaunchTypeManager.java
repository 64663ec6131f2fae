package com.nb350.nbyb.main.splash;

import android.app.Application;
import android.content.pm.PackageManager;

import com.nb350.nbyb.util.PrefsUtils;

/**
 * How this launch came: the first after install, the first after an update, or a normal one;
 * found from the version kept under "last_version" (cleared from the debug screen to see the
 * first-launch path again).
 */
public class LaunchTypeManager {

    public static final int NORMAL = 0;
    public static final int FIRST_INSTALL = 1;
    public static final int UPGRADE = 2;

    private static final LaunchTypeManager INSTANCE = new LaunchTypeManager();

    private int launchType = NORMAL;

    public static LaunchTypeManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        String current;
        try {
            current = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            current = "";
        }
        String last = PrefsUtils.getStringPref(PrefsUtils.KEY_LAST_VERSION, "");
        if (last == null || last.isEmpty()) launchType = FIRST_INSTALL;
        else launchType = last.equals(current) ? NORMAL : UPGRADE;
        PrefsUtils.putStringPref(PrefsUtils.KEY_LAST_VERSION, current);
    }

    public int getLaunchType() {
        return launchType;
    }
}
