/*
 * Wraps an OkHttp Cookie so that it can go through Java serialization. writeObject writes the
 * wrapped cookie's fields in a fixed order. readObject reads them back in the same order and
 * rebuilds a Cookie with Cookie.Builder. Both cookie fields are transient, so only this custom
 * stream data is saved. getCookie returns the rebuilt cookie after deserialization and the wrapped
 * one otherwise.
 */
package com.nb350.nbyb.network.cookie;

import okhttp3.Cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Description：SerializableCookie
 * 自定义可序列化的Cookie类
 */

public class SerializableCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;
    private final transient Cookie cookie;
    /**
     * Only readObject sets this field. After deserialization the final cookie field stays null, so
     * getCookie relies on this one.
     */
    private transient Cookie decodedCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * The reads must follow writeObject's order exactly: name, value, expiresAt, domain, path,
     * then the four flags. Changing one side without the other breaks decoding of every cookie
     * already stored.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        // Calling expiresAt makes Cookie.Builder mark the rebuilt cookie as persistent.
        Cookie.Builder aCookie = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);

        // This choice restores whether the cookie matches only its exact host or its subdomains as
        // well.
        if (hostOnly) {
            aCookie = aCookie.hostOnlyDomain(domain);
        } else {
            aCookie = aCookie.domain(domain);
        }

        aCookie = aCookie.path(path);

        if (secure) {
            aCookie = aCookie.secure();
        }

        if (httpOnly) {
            aCookie = aCookie.httpOnly();
        }

        decodedCookie = aCookie.build();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }

        return bestCookie;
    }
}
