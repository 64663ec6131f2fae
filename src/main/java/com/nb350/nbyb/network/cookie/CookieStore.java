package com.nb350.nbyb.network.cookie;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.List;

/**
 * Description：CookieStore
 */

public interface CookieStore {
    /**
     * 保存cookies
     */
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    /**
     * 根据给定的url加载 cookies
     */
    List<Cookie> loadCookies(HttpUrl url);

    /**
     * 获取所有的cookie
     */
    List<Cookie> getAllCookies();

    /**
     * 根据指定的uri移除指定cookie
     */
    boolean removeCookie(HttpUrl url, Cookie cookie);

    /**
     * 移除所有的cookie
     */
    boolean removeAll();
}
