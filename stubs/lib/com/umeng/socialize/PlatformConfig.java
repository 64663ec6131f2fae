// Stand-in for Umeng Social's PlatformConfig (share and social sign-in; not served): takes the
// platform keys and does nothing with them.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
