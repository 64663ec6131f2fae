/*
 * Holds the fields of a handshake request: a token, a sign, a device type code and a nested
 * MobileInfo of device and app strings. Every field is set and read through plain getters and
 * setters with no checks or defaults, so a field that is never set stays null or zero.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 握手请求
 */
public class HandshakeReqBody extends BaseBody {

    private String token;
    private String sign;
    /**
     * This is a byte, so only codes from -128 to 127 fit; a larger int cast to it wraps.
     */
    private byte devicetype; // 设备类型
    /**
     * Stays null unless setMobileInfo is called; nothing builds one by default.
     */
    private MobileInfo mobileInfo;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public byte getDevicetype() { return devicetype; }
    public void setDevicetype(byte devicetype) { this.devicetype = devicetype; }
    public MobileInfo getMobileInfo() { return mobileInfo; }
    public void setMobileInfo(MobileInfo mobileInfo) { this.mobileInfo = mobileInfo; }

    /**
     * 手机信息
     */
    public static class MobileInfo {
        /**
         * Every MobileInfo field is a free-form string that is neither parsed nor checked here.
         */
        private String appversion;
        private String imei;
        private String deviceinfo;
        private String cid; // 渠道来源
        private String resolution;
        private String size;
        private String operator;

        public String getAppversion() { return appversion; }
        public void setAppversion(String appversion) { this.appversion = appversion; }
        public String getImei() { return imei; }
        public void setImei(String imei) { this.imei = imei; }
        public String getDeviceinfo() { return deviceinfo; }
        public void setDeviceinfo(String deviceinfo) { this.deviceinfo = deviceinfo; }
        public String getCid() { return cid; }
        public void setCid(String cid) { this.cid = cid; }
        public String getResolution() { return resolution; }
        public void setResolution(String resolution) { this.resolution = resolution; }
        public String getSize() { return size; }
        public void setSize(String size) { this.size = size; }
        public String getOperator() { return operator; }
        public void setOperator(String operator) { this.operator = operator; }
    }
}
