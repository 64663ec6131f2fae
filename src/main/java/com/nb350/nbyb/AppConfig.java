/*
 * Holds fixed build settings for a release build of the online flavor, with debugging, developer
 * tools and mock data all turned off.
 */
package com.nb350.nbyb;

public final class AppConfig {

    public static final boolean debug = false;
    public static final String applicationId = "com.kykj.zxj";
    public static final String buildType = "release";
    public static final String flavor = "online";
    public static final int versionCode = 20220204;
    public static final String versionName = "1.1.0";
    /**
     * Because these two values come from a method call, they are not compile-time constants and
     * are not copied into the classes that read them.
     */
    public static final boolean enableDevTools = Boolean.parseBoolean("false");
    public static final boolean enableMockData = Boolean.parseBoolean("false");
}
