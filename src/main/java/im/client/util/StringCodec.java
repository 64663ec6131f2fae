/*
 * Converts between byte arrays and strings using a charset given by name. A null input or an
 * unsupported charset name returns null instead of throwing.
 */
package im.client.util;

import java.io.UnsupportedEncodingException;

public class StringCodec {
    public static String decode(byte[] data, String charset)  {
        if (data == null) {
            return null;
        }
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] encode(String data, String charset)  {
        if (data == null) {
            return null;
        }
        try {
            return data.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
