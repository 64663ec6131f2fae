/*
 * Works out the channel name once and caches it in a static field, falling back to the build
 * flavor when the manifest gives none. The two checks compare that name to fixed strings.
 */
package com.nb350.nbyb.api.params;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.nb350.nbyb.AppConfig;
import com.nb350.nbyb.util.DensityUtil;

/**
 * The distribution channel: the manifest's UMENG_CHANNEL meta-data, else the build flavor.
 */
public class ChannelUtils {

    private static String channel;

    public static String getChannel() {
        // The lookup runs only on the first call; a flavor fallback chosen while no app context
        // exists is kept for the rest of the process.
        if (channel == null) {
            String found = null;
            Context context = DensityUtil.getAppContext();
            if (context != null) {
                try {
                    ApplicationInfo info = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle meta = info.metaData;
                    // String.valueOf also covers a value the manifest stored as a number, so 123
                    // gives "123".
                    if (meta != null && meta.get("UMENG_CHANNEL") != null) found = String.valueOf(meta.get("UMENG_CHANNEL"));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            channel = found != null ? found : AppConfig.flavor;
        }
        return channel;
    }

    public static boolean isToutiaoChannel() {
        return "toutiao".equals(getChannel());
    }

    public static boolean isGdtChannel() {
        return "gdt".equals(getChannel());
    }
}
