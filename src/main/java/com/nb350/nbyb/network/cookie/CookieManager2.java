/*
 * Serves as OkHttp's CookieJar. Response cookies go unchanged to the given CookieStore. Each
 * request gets the store's cookies for its URL, plus an extra "tPiJo" cookie scoped to the request
 * host when that preference is non-empty. Both callbacks are synchronized on this jar, so a save
 * and a load through it never overlap.
 */
package com.nb350.nbyb.network.cookie;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nb350.nbyb.util.PrefsUtils;

import ext.kit.base.core.util.Checks;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：在已保存的cookie之外追加通行证cookie
 */

public final class CookieManager2 implements CookieJar {

    private CookieStore cookieStore;

    public CookieManager2(CookieStore cookieStore) {

        if (cookieStore == null) {
            Checks.reportNull("cookieStore can not be null.");
        }

        this.cookieStore = cookieStore;
    }

    private List<Cookie> appendSessionCookie(List<Cookie> list, HttpUrl url) {
        String session = PrefsUtils.getStringPref("tPiJo", null);
        if (!TextUtils.isEmpty(session)) {
            // No expiry is set, so Cookie.Builder makes this a non-persistent cookie. It is built
            // anew for every request and is not passed to the store here.
            Cookie.Builder builder = new Cookie.Builder().name("tPiJo").value(session).domain(url.host());
            // This appends to a copy of the list the store returned, so the store's own list stays
            // as it was.
            list = new ArrayList<>(list);
            list.add(builder.build());
        }
        return list;
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        cookieStore.saveCookies(url, cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> list = cookieStore.loadCookies(url);
        list = appendSessionCookie(list, url);
        return list;
    }


}
