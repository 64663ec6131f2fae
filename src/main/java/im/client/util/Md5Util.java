/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * lowercase hex characters. Null input, or an unavailable MD5 algorithm, gives null.
 */
package im.client.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String param) {
        if (param == null)
            return null;
        String result = "";
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        if (md5 == null) {
            return null;
        }
        md5.update(param.getBytes());
        byte[] digest = md5.digest();
        StringBuilder sb = new StringBuilder();
        int len = digest.length;
        int d;
        for (int i = 0; i < len; i++) {
            d = digest[i];
            // Java bytes are signed, so -1 becomes 255. Values below 16 get a leading zero; for
            // example, 10 gives "0a".
            if (d < 0) {
                d = digest[i] + 256;
            }
            if (d < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(d));
        }
        result = sb.toString();
        return result;
    }
}
