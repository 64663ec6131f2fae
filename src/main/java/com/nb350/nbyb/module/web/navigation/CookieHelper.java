/*
 * Static helpers that derive a host from a URL and read or replace WebView cookies for that host.
 * They choose by SDK level between the Lollipop-and-later CookieManager calls and the older
 * CookieSyncManager path.
 */
package com.nb350.nbyb.module.web.navigation;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class CookieHelper {

    /**
     * 获取Host
     */
    public static String getHost(String url) {
        // A string with no scheme, such as "page/1", throws MalformedURLException and yields null,
        // which callers treat as no host.
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取cookie
     */
    public static String getCookie(String url) {
        String host = getHost(url);
        if (host == null) {
            return null;
        }
        return CookieManager.getInstance().getCookie(host);
    }

    /**
     * 同步cookie
     */
    public static void syncCookies(Context context, BridgeWebView webView, String url, Map<String, String> cookies) {
        int currentapiVersion = Build.VERSION.SDK_INT;

        String host = getHost(url);

        // A null host or cookie map leaves the store untouched. An empty map still passes this
        // check, so every stored cookie is cleared and none is added.
        if (host != null && cookies != null) {

            // 表示支持第三方Cookies
            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }

            if (currentapiVersion < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }

            CookieManager.getInstance().setAcceptCookie(true);

            // Clearing first means the store ends up holding only the given pairs; each pair is
            // then written as "name=value" against the bare host.
            CookieManager.getInstance().removeAllCookie();

            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeSessionCookies(null);
            } else {
                CookieManager.getInstance().removeSessionCookie();
            }

            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                CookieManager.getInstance().setCookie(host, name + "=" + value);
            }

            // On newer releases flush persists the cookies to storage; older ones need an explicit
            // sync through the instance created above.
            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }

        }
    }

}
