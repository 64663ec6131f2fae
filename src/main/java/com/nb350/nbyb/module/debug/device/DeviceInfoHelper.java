package com.nb350.nbyb.module.debug.device;

import android.app.Activity;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device identity that Umeng's console asks for when a phone is added as a test device:
 * {"device_id": ..., "mac": ...}. The MAC address is not readable by apps, so it stays empty.
 */
public class DeviceInfoHelper {

    public static String getDeviceInfo(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            json.put("device_id", deviceId == null ? "" : deviceId);
            json.put("mac", "");
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
