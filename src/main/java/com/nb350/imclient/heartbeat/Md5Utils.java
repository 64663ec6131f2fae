/*
 * Returns the MD5 of a string's default-charset bytes as 32 lowercase hex characters, or null if
 * MD5 is unavailable. A null argument throws NullPointerException.
 */
package com.nb350.imclient.heartbeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String content) {
        try {
            StringBuffer sb = new StringBuffer("");
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(content.getBytes());
            byte b[] = md5.digest();
            for (int i = 0; i < b.length; i++) {
                int j = b[i];
                // Adding 256 maps a negative byte into 0..255, so -1 becomes 255, written "ff".
                // The zero pad makes 10 come out as "0a".
                if (j < 0) {
                    j += 256;
                }
                if (j < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(j));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

}
