package com.nb350.nbyb.api.params;

import com.nb350.nbyb.AppConfig;

/**
 * Build flags read by the app: debug output and tools, and the test server.
 */
public class Constants {

    public static final boolean isDebugBuild = AppConfig.debug;

    public static final boolean DEBUG = AppConfig.debug;

    /** Whether the build talks to the test server (turns on the debug tools at start). */
    public static final boolean isTestServer = false;
}
