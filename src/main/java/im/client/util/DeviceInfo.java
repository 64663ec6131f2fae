/*
 * Static helpers that read device and app details from Android APIs: the app version name, the
 * manufacturer and model, telephony device and subscriber IDs, and the screen size in pixels or in
 * inches. The version, device ID, operator and inch lookups return null instead of throwing when
 * the information cannot be obtained.
 */
package im.client.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;

import java.math.BigDecimal;

public class DeviceInfo {
    // 版本号
    public static String getVersionName(Context context) {
        // Stays null when the package is not found, because NameNotFoundException is swallowed.
        String versionName = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(),
                    0
            );
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    // 手机型号
    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Manufacturer and model are joined by a single space.
        return manufacturer + " " + model;
    }

    // 手机标识
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String imei = null;
        try {
            // Any exception from this call is swallowed, so callers receive null.
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    // 电信运营商类型
    @SuppressLint("MissingPermission")
    public static String getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        try {
            imsi = manager.getSubscriberId();
        } catch (Exception e) {
        }

        String type = null;

        // A null subscriber ID gives null. Otherwise the ID's leading digits are matched against
        // fixed prefix groups, and any other prefix gives "unknown".
        if (imsi != null) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002") ||
                    imsi.startsWith("46007")) {
                type = "中国移动";
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                type = "中国联通";
            } else if (imsi.startsWith("46003")) {
                type = "中国电信";
            } else {
                type = "unknown";
            }
        }

        return type;
    }

    // 分辨率像素 1000,1080
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Formatted as "width,height" with no space; for example, 1080 by 1920 gives "1080,1920".
        int windowWidth = dm.widthPixels;
        int windowHeight = dm.heightPixels;
        return windowWidth + "," + windowHeight;
    }

    // 分辨率英寸 3.3
    public static String getScreenSizeInches(Activity activity) {
        String result = null;
        // getRealSize needs API level JELLY_BEAN_MR1 or later, so older devices get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point point = new Point();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getRealSize(point);

            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Each side in inches is pixels divided by that axis's dpi, and the diagonal follows
            // Pythagoras. For example, 1080 px at 400 xdpi is 2.7 and 1920 px at 400 ydpi is 4.8,
            // and sqrt(7.29 + 23.04) ≈ 5.507 rounds half-up to 5.5.
            double widthSquared = Math.pow(point.x / metrics.xdpi, 2);
            double heightSquared = Math.pow(point.y / metrics.ydpi, 2);
            double diagonal = Math.sqrt(widthSquared + heightSquared);

            BigDecimal bd = new BigDecimal(diagonal);
            BigDecimal setScale = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            // Built from the double value, so a whole size prints as, for example, "5.0".
            result = setScale.doubleValue() + "";
        }
        return result;
    }
}
