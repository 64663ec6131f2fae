/*
 * Handshake request body. It carries a token, a signature, a device type byte, an optional imflag
 * byte and a nested device-description holder. Both classes are plain field holders with toString
 * output for logging. The block above shows the expected field layout, with mobileInfo nested as
 * an object. devicetype is a primitive, so if it is never set it stays 0, which matches neither
 * documented type. imflag is boxed and stays null until set.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 在握手请求中上传信息
 */
public class HandshakeReq {

    /*
    {
        "token":"",
        "sign":"",
        "devicetype":1,
        "mobileInfo":{
            "appversion":"1.0.0",
            "imei":"230-3413-314",
            "deviceinfo":"iphoneX",
            "cid":"emm",
            "resolution":"1024x768",
            "size":"28.5",
            "operator":"咪咕短音"
            }
    }
     */


    public String token;
    /**
     * Sent alongside token; toString prints it in full.
     */
    public String sign;
    /**
     * 设备类型 1:Android  2:iOS
     */
    public byte devicetype;
    /**
     * Boxed Byte, so it can be left null, unlike devicetype.
     */
    public Byte imflag;
    public MobileInfo mobileInfo;


    /**
     * imflag is not included, so logs never show it. A null mobileInfo prints as null.
     */
    @Override
    public String toString() {
        return "HandshakeReq{" +
                "token='" + token + '\'' +
                ", sign='" + sign + '\'' +
                ", devicetype=" + devicetype +
                ", mobileInfo=" + mobileInfo +
                '}';
    }

    /**
     * Device details, all kept as text, including the numeric-looking size and resolution.
     */
    public static class MobileInfo {
        /**
         * 例如：“1.0.0”
         */
        public String appversion;
        /**
         * 例如：“230-3413-314”
         */
        public String imei;
        public String deviceinfo;
        /**
         * 渠道来源
         */
        public String cid;
        public String resolution;
        /**
         * 4.7寸
         */
        public String size;
        /**
         * 咪咕通讯
         */
        public String operator;

        /**
         * Quotes every field, so an unset field shows as 'null'.
         */
        @Override
        public String toString() {
            return "MobileInfo{" +
                    "appversion='" + appversion + '\'' +
                    ", imei='" + imei + '\'' +
                    ", deviceinfo='" + deviceinfo + '\'' +
                    ", cid='" + cid + '\'' +
                    ", resolution='" + resolution + '\'' +
                    ", size='" + size + '\'' +
                    ", operator='" + operator + '\'' +
                    '}';
        }
    }
}
