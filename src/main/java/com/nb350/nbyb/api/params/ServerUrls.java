package com.nb350.nbyb.api.params;

import android.text.TextUtils;

import com.nb350.nbyb.util.PrefsUtils;

/**
 * The API server and the resource (upload) server: a setting kept in prefs, switchable from the
 * debug screen; relative paths of pages and images are resolved against them.
 */
public class ServerUrls {

    public static final String DEFAULT_BASE_URL = "https://www.site-two.example";
    public static final String DEFAULT_RES_URL = "https://upload.site-two.example";

    public static String getBaseUrl() {
        return PrefsUtils.getStringPref(PrefsUtils.BASE_URL_KEY, DEFAULT_BASE_URL);
    }

    public static void setBaseUrl(String url) {
        PrefsUtils.putStringPref(PrefsUtils.BASE_URL_KEY, url);
    }

    public static String getResUrl() {
        return PrefsUtils.getStringPref(PrefsUtils.RES_URL_KEY, DEFAULT_RES_URL);
    }

    public static void setResUrl(String url) {
        PrefsUtils.putStringPref(PrefsUtils.RES_URL_KEY, url);
    }

    /** A page path on the API server; full URLs stay as they are. */
    public static String resolveUrl(String path) {
        return resolve(getBaseUrl(), path);
    }

    /** An image or file path on the resource server; full URLs stay as they are. */
    public static String resolveResUrl(String path) {
        return resolve(getResUrl(), path);
    }

    public static String getFullUrl(String path) {
        return resolveUrl(path);
    }

    public static String getImageUrl(String path) {
        return resolveResUrl(path);
    }

    public static String toFullUrl(String path) {
        return resolveResUrl(path);
    }

    private static String resolve(String server, String path) {
        if (TextUtils.isEmpty(path)) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        if (path.startsWith("//")) return "https:" + path;
        boolean slash = server.endsWith("/");
        if (path.startsWith("/")) return slash ? server + path.substring(1) : server + path;
        return slash ? server + path : server + "/" + path;
    }
}
