package com.nb350.nbyb.network.cookie;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Description：In memory CookieStore implementation
 */

public class InMemoryCookieStore implements CookieStore {
    /**
     * Keyed by exact host only, in a plain HashMap with no locking.
     */
    private final HashMap<String, List<Cookie>> cookiesByDomain;

    public InMemoryCookieStore() {
        this.cookiesByDomain = new HashMap<String, List<Cookie>>();
    }

    /**
     * Returns a new list, but the Cookie objects themselves are shared.
     */
    public List<Cookie> getAllCookies() { // 返回所有的cookies
        List<Cookie> allCookies = new ArrayList<Cookie>();
        for (String host : cookiesByDomain.keySet()) {
            allCookies.addAll(cookiesByDomain.get(host));
        }
        return allCookies;
    }

    public void saveCookies(HttpUrl url, List<Cookie> cookies) {

        List<Cookie> cookiesForDomain = cookiesByDomain.get(url.host());

        // Replace by name: old cookies whose name appears in the new list are dropped, then all
        // new ones are appended. Old [a, b] plus new [b', c] gives [a, b', c].
        if (cookiesForDomain != null) {
            //remove existing cookies that are also in the new list
            Iterator<Cookie> itNew = cookies.iterator();

            while (itNew.hasNext()) {
                Cookie newCookie = itNew.next();
                String newCookieName = newCookie.name();
                Iterator<Cookie> itOld = cookiesForDomain.iterator();

                while (newCookieName != null && itOld.hasNext()) {
                    Cookie oldCookie = itOld.next();
                    String oldCookieName = oldCookie.name();

                    if (oldCookieName != null) {
                        if (newCookieName.equals(oldCookieName)) {
                            itOld.remove();
                        }
                    }
                }
            }

            // Duplicate names within the new list are all kept.
            cookiesForDomain.addAll(cookies);

        } else {
            // The first save for a host stores a copy of the caller's list, and later saves modify
            // that copy in place.
            cookiesByDomain.put(url.host(), new ArrayList<Cookie>(cookies));
        }
    }

    public List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> cookies = cookiesByDomain.get(url.host()); //get all the cookies for a specific host
        // An unknown host gets an empty list registered, so later changes to the returned list are
        // kept.
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
            cookiesByDomain.put(url.host(), cookies);
        }

        return cookies;
    }

    public boolean removeAll() {
        cookiesByDomain.clear();
        return true;
    }

    public boolean removeCookie(HttpUrl url, Cookie cookie) {
        boolean removed = false;
        List<Cookie> cookies = cookiesByDomain.get(url.host()); //get all the cookies for a specific host
        if (cookie != null && cookies != null) {
            // Removal uses Cookie.equals, so every field must match, not just the name.
            removed = cookies.remove(cookie);
        }

        return removed;
    }
}
