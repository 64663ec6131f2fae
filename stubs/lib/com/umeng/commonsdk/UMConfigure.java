// Stand-in for the Umeng common SDK's UMConfigure (analytics/push set-up; not rebuilt): the served
// com.umeng.sdk:common:1.5.3 class fails bytecode verification on this JVM (no stack map frames),
// so this class replaces it; it takes the settings and does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
