/*
 * Compile-time build constants: debugging off, a release build type with an empty flavor, the
 * application id, and the version code and name.
 */
package app.socket;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.imclient";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1.0";
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.example.imclient";
}
