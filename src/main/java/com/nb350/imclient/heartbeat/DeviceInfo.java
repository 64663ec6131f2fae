/*
 * Collects device and app details as strings: app version name, maker and model, pixel resolution,
 * physical screen diagonal and mobile carrier. Lookup failures are absorbed: a missing package
 * yields an empty version, and a failed subscriber lookup yields "unknown".
 */
package com.nb350.imclient.heartbeat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.math.BigDecimal;

public class DeviceInfo {

    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    // The IMEI is not collected; always empty.
    public static String getImei(Context context) {
        return "";
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The result has the form width,height in pixels, for example "1080,1920".
        return dm.widthPixels + "," + dm.heightPixels;
    }

    public static String getScreenSize(Activity activity) {
        double diagonalPixels;

        Point p = new Point();
        // getRealSize gives the full display size, so the diagonal is not reduced by system bars.
        activity.getWindowManager().getDefaultDisplay().getRealSize(p);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        double widthInches = p.x / dm.xdpi;
        double heightInches = p.y / dm.ydpi;
        // Dividing pixels by dots per inch gives inches on each axis. For example, 1080 and 1920
        // px at 400 dpi are 2.7 and 4.8 in, so the diagonal is sqrt(7.29 + 23.04) ≈ 5.507, which
        // rounds below to 5.5.
        diagonalPixels = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        BigDecimal bd = new BigDecimal(diagonalPixels);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);

        return bd.doubleValue() + "";
    }

    public static String getOperatorName(Context context) {
        String operator = "";
        String IMSI = null;

        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            IMSI = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a null IMSI gives "unknown", including one left null because the lookup threw. A
        // non-null IMSI that matches none of the prefixes returns an empty string.
        if (IMSI != null) {
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {  //中国移动
                operator = "中国移动";
            } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {   //中国联通
                operator = "中国联通";
            } else if (IMSI.startsWith("46003")) {   //中国电信
                operator = "中国电信";
            }
        } else {
            operator = "unknown";
        }

        return operator;
    }

}
