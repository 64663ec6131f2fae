/*
 * Converts between bytes and strings in a named charset, optionally gunzipping the input first,
 * and turns objects into JSON bytes with fastjson. No method throws. On null input, an unsupported
 * charset or a gzip read failure, each one prints the stack trace and returns null, so callers
 * must null-check.
 */
package com.nb350.imclient.heartbeat;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Codec {

    public static String decode(byte[] bytes, String charsetName) {
        if (bytes != null) {

            try {
                return new String(bytes, charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    public static String decodeMaybeGzip(byte[] bytes, String charsetName, boolean isGzip) {
        if (bytes != null) {

            if (isGzip) {
                try {
                    // gunzipBytes returns an empty array unchanged, so empty input decodes to an
                    // empty string. Bytes that are not gzip data end in the IOException branch and
                    // return null.
                    return decode(GzipUtils.gunzipBytes(bytes), charsetName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                return decode(bytes, charsetName);
            }

        }

        return null;

    }

    public static byte[] encodeJson(Object o, String charsetName) {
        if (o != null) {

            String jsonString = JSON.toJSONString(o);
            if (jsonString != null) {
                return encode(jsonString, charsetName);
            }

        }

        return null;
    }

    public static byte[] encode(String s, String charsetName) {
        if (s != null) {

            try {
                return s.getBytes(charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        return null;
    }


}
