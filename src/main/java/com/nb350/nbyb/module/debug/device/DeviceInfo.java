/*
 * Snapshot of device and app details for the debug screen. collect fills it from the heartbeat
 * DeviceInfo helper plus the channel id, reading every value first and then copying them into a
 * new instance. toString prints the result.
 */
package com.nb350.nbyb.module.debug.device;

import android.app.Activity;

import com.nb350.nbyb.api.params.ChannelUtils;

public class DeviceInfo {
    // 获取的手机型号
    public String mobileName;
    //获取IMEI号
    public String imei;
    public String appVersion;
    public String resolution;
    public String operator;
    //获取屏幕inch
    public String screenInch;
    public String cid;


    public static DeviceInfo collect(Activity activity) {
        // Fully qualified because that helper shares this class's simple name.
        String mobileName = com.nb350.imclient.heartbeat.DeviceInfo.getDeviceModel();
        String imei = com.nb350.imclient.heartbeat.DeviceInfo.getImei(activity);
        String appVersion = com.nb350.imclient.heartbeat.DeviceInfo.getAppVersion(activity);
        String resolution = com.nb350.imclient.heartbeat.DeviceInfo.getResolution(activity);
        String operatorName = com.nb350.imclient.heartbeat.DeviceInfo.getOperatorName(activity);
        String screenInch = com.nb350.imclient.heartbeat.DeviceInfo.getScreenSize(activity);
        // The channel id is the one value read without the activity.
        String cid = ChannelUtils.getChannel();

        DeviceInfo info = new DeviceInfo();
        info.mobileName = mobileName;
        info.imei = imei;
        info.appVersion = appVersion;
        info.resolution = resolution;
        info.operator = operatorName;
        info.screenInch = screenInch;
        info.cid = cid;
        return info;
    }

    @Override
    public String toString() {
        // Each value is quoted, and a null field prints as 'null'; DebugItemProvider logs this
        // text as the request headers.
        return "DeviceInfoUtils{" +
                "mobileName='" + mobileName + '\'' +
                ", imei='" + imei + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", resolution='" + resolution + '\'' +
                ", operator='" + operator + '\'' +
                ", screenInch='" + screenInch + '\'' +
                ", cid='" + cid + '\'' +
                '}';
    }
}
