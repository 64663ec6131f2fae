/*
 * Reads cookies from a newly built PersistentCookieStore, which reloads them from
 * SharedPreferences. Only cookies whose domain occurs as a substring of the server base URL are
 * kept. getSessionId returns the value of the first such cookie named PHPSESSID, or null if there
 * is none. getCookieMap collects all such name/value pairs and adds the stored "tPiJo" preference
 * value when it is not empty.
 */
package com.nb350.nbyb.network.cookie;

import android.content.Context;
import android.text.TextUtils;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.PrefsUtils;

import okhttp3.Cookie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：CookieHelper
 */

public class CookieHelper {

    public static String getSessionId(Context context) {
        String sessionId = null;
        String baseUrl = ServerUrls.getBaseUrl();

        PersistentCookieStore cookieStore = new PersistentCookieStore(context.getApplicationContext());

        List<Cookie> cookies = cookieStore.getAllCookies();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String name = cookie.name();
            String value = cookie.value();
            String domain = cookie.domain();
            if (!baseUrl.contains(domain)) {
                continue;
            }

            if (name.equals("PHPSESSID")) {
                sessionId = value;
                break;
            }
        }

        return sessionId;
    }
    public static Map<String, String> getCookieMap(Context context) {

        Map<String, String> map = new HashMap<>();

        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        List<Cookie> cookies = cookieStore.getAllCookies();

        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String name = cookie.name();
            String value = cookie.value();
            String domain = cookie.domain();
            if (!ServerUrls.getBaseUrl().contains(domain)) {
                continue;
            }

            // If two matching cookies share a name, the later one in store order overwrites the
            // earlier one.
            map.put(name, value);
        }
        // This runs after the loop, so a non-empty preference value replaces any stored cookie
        // with the same name.
        String session = PrefsUtils.getStringPref("tPiJo", null);
        if (!TextUtils.isEmpty(session)){
            map.put("tPiJo",session);
        }

        return map;
    }



}
