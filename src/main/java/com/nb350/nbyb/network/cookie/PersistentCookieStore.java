/*
 * Keeps cookies in memory as a map from host to (name+domain key → Cookie) and mirrors them into
 * the CookiePrefsFile preferences, so each new instance reloads what earlier ones saved. Each host
 * is one preference whose value is the comma-joined list of its cookie keys. Each cookie is a
 * separate preference under "cookie_" + key, holding the hex text of its serialized
 * SerializableCookie. saveCookies passes every cookie to addCookie, which updates both layers.
 * loadCookies removes expired cookies as it reads them, through removeCookie. Preference writes
 * use apply(), so they reach disk asynchronously.
 */
package com.nb350.nbyb.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description：实现Cookie保存到本地
 * Cookies are serialized and stored in SharedPreferences, so they persist between application sessions.
 */

public class PersistentCookieStore implements CookieStore {
    private static final String COOKIE_KEY_PREFIX = "cookie_";
    private static final String PREFS_FILE_NAME = "CookiePrefsFile";
    private static final String STORE_NAME = "PersistentCookieStore";
    private final SharedPreferences prefs;
    /**
     * The outer map is a plain HashMap keyed by host. The inner maps are ConcurrentHashMap, which
     * lets loadCookies remove entries while it iterates over values() without a
     * ConcurrentModificationException.
     */
    private final HashMap<String, ConcurrentHashMap<String, Cookie>> cookies;

    public PersistentCookieStore(Context context) {
        //Used for persistence
        prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        //The cookies
        cookies = new HashMap<String, ConcurrentHashMap<String, Cookie>>();

        //Restore cookies from prefs
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Any string value that does not start with "cookie_" is treated as a host entry and
            // split on commas into cookie keys. A key adds a cookie only if a "cookie_" + key
            // preference exists and decodes.
            if ((entry.getValue() != null) && !((String) entry.getValue()).startsWith(COOKIE_KEY_PREFIX)) {
                String[] encodedCookieArray = TextUtils.split((String) entry.getValue(), ",");
                for (String cookieName : encodedCookieArray) {
                    String encodedCookie = prefs.getString(COOKIE_KEY_PREFIX + cookieName, null);
                    if (encodedCookie != null) {
                        Cookie cookie = decodeCookie(encodedCookie);
                        if (cookie != null) {
                            //放入缓存
                            if (!cookies.containsKey(entry.getKey())) {
                                // A host's inner map is created only when one of its cookies
                                // actually decodes, so hosts with no readable cookie get no entry.
                                cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                            }

                            // The key comes from the host list, which addCookie wrote from
                            // cookieKey. It therefore matches cookieKey for the same cookie, and
                            // later removals find it.
                            cookies.get(entry.getKey()).put(cookieName, cookie);
                        }
                    }
                }
            }
        }
    }


    private static boolean isExpired(Cookie cookie) { // 判断是否过期
        // expiresAt is in epoch milliseconds, like currentTimeMillis. Because the test is strict,
        // a cookie that expires at exactly this millisecond still counts as valid.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    public List<Cookie> getAllCookies() {
        List<Cookie> all = new ArrayList<Cookie>();
        for (String domain : cookies.keySet()) {
            ConcurrentHashMap<String, Cookie> domainCookies = cookies.get(domain);
            all.addAll(domainCookies.values());
        }

        return all;
    }

    //将头部的cookies新增或更新进入cookies缓存和prefs
    public void saveCookies(HttpUrl url, List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            addCookie(url, cookie);
        }
    }

    //根据url取缓存的cookie，只返回没有过期的
    public List<Cookie> loadCookies(HttpUrl url) {
        ArrayList<Cookie> cookieList = new ArrayList<>();
        // Only the exact host string is looked up: cookies saved under "a.example.com" are not
        // returned for "b.example.com", whatever their domain attribute says.
        if (cookies.containsKey(url.host())) { // url.host() is in the store
            Collection<Cookie> domainCookies = cookies.get(url.host()).values();
            for (Cookie cookie : domainCookies) {
                if (isExpired(cookie)) {
                    // Expiry is enforced only here, so an expired cookie stays in memory and prefs
                    // until some load for its host happens.
                    removeCookie(url, cookie);
                } else {
                    cookieList.add(cookie);
                }
            }
        }
        return cookieList;
    }

    public boolean removeAll() { // 清除所有Cookie
        SharedPreferences.Editor editor = prefs.edit();
        // Clears the whole CookiePrefsFile, host lists and cookie entries alike, and then the
        // memory map.
        editor.clear();
        editor.apply();

        cookies.clear();

        return true;
    }

    //cookieKey 和 url 是否匹配 - 然后移除匹配cookie
    public boolean removeCookie(HttpUrl url, Cookie cookie) {
        // The lookup uses name + domain, so the passed Cookie only has to share those two with the
        // stored one, not its value.
        String cookieKey = cookieKey(cookie);
        if (cookies.containsKey(url.host()) && cookies.get(url.host()).containsKey(cookieKey)) {
            cookies.get(url.host()).remove(cookieKey);

            SharedPreferences.Editor editor = prefs.edit();
            if (prefs.contains(COOKIE_KEY_PREFIX + cookieKey)) {
                editor.remove(COOKIE_KEY_PREFIX + cookieKey);
            }
            // The host list is rewritten from the remaining keys. A host with no cookies left
            // keeps an entry whose value is an empty string.
            editor.putString(url.host(), TextUtils.join(",", ((AbstractMap<String, Cookie>) cookies.get(url.host())).keySet()));
            editor.apply();

            return true;
        } else {
            return false;
        }
    }

    //将cookie根据url.host() 添加或更新 cookie进入cookies缓存和prefs
    protected void addCookie(HttpUrl url, Cookie cookie) {
        String cookieKey = cookieKey(cookie);
        // A non-persistent cookie is never stored. Instead, it removes any stored cookie with the
        // same name and domain.
        if (cookie.persistent()) { //如果是持久了，则加入缓存
            if (!cookies.containsKey(url.host())) {
                cookies.put(url.host(), new ConcurrentHashMap<String, Cookie>());
            }
            cookies.get(url.host()).put(cookieKey, cookie);
        } else { //如果非持久了，则从缓存移除
            if (!cookies.containsKey(url.host())) {
                // For an unknown host there is nothing to remove, so nothing is written to prefs
                // either.
                return;
            }
            cookies.get(url.host()).remove(cookieKey);
        }

        //Save cookie into persistent store
        SharedPreferences.Editor editor = prefs.edit();
        // The host list and the cookie entry go through one editor and one apply(), so they are
        // written together.
        editor.putString(url.host(), TextUtils.join(",", ((AbstractMap<String, Cookie>) cookies.get(url.host())).keySet()));
        if (cookie.persistent()) {
            editor.putString(COOKIE_KEY_PREFIX + cookieKey, encodeCookie(new SerializableCookie(cookie)));
        } else {
            editor.remove(COOKIE_KEY_PREFIX + cookieKey);
        }
        editor.apply();
    }

    // 将Cookie对象序列化进 ByteArrayOutputStream，然后用 byteArrayToHexString 转成 hexString
    protected String encodeCookie(SerializableCookie cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // ObjectOutputStream calls SerializableCookie.writeObject, which writes only the
            // cookie's fields. On an IOException the method returns null.
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            return null;
        }

        return byteArrayToHexString(os.toByteArray());
    }

    // 字节数组byte[]转成十六进制字符串
    protected String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // Masking with 0xff turns the signed byte into 0..255, so byte -1 becomes 255, written
            // "ff". Values under 16 get a leading '0' so every byte takes two characters: 10
            // becomes "0a", upper-cased later to "0A".
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }

        return sb.toString().toUpperCase(Locale.US);
    }

    // 将 hex 转成 byte[]，再用 ObjectInputStream 读出 SerializableCookie，然后取 getCookie()
    protected Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

        Cookie cookie = null;
        try {
            SerializableCookie serializableCookie = null;
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // An IOException or ClassNotFoundException leaves the cookie null, and the constructor
            // then skips that entry.
            serializableCookie = (SerializableCookie) objectInputStream.readObject();
            cookie = serializableCookie.getCookie();
        } catch (IOException e) {

        } catch (ClassNotFoundException e) {

        }

        return cookie;
    }

    // 十六进制字符串转成字节数组byte[]
    protected byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            // Each pair of characters becomes one byte, with the first digit as the high nibble:
            // "3F" gives (3 << 4) + 15 = 63.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }

        return data;
    }

    //cookie -> 唯一key: name + domain
    protected String cookieKey(Cookie cookie) {
        // Name and domain are joined with no separator. The path is not part of the key, so on one
        // domain a same-named cookie for another path replaces the stored one.
        return cookie.name() + cookie.domain();
    }
}
