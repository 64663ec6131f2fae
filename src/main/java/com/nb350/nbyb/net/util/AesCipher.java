/*
 * Provides AES in CBC mode with PKCS5 padding over Base64 text, taking one string as the key and
 * another as the IV. Both methods throw before touching the cipher when the secret is null or not
 * exactly 16 characters long.
 */
package com.nb350.nbyb.net.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private AesCipher() {
    }

    public static String decrypt(String cipherText, String secret, String key) throws Exception {
        if (secret == null) {
            throw new Exception("");
        }
        if (secret.length() != 16) {
            throw new Exception("");
        }
        // Sixteen ASCII characters give 16 key bytes, which means AES-128. The IV text must also
        // encode to 16 bytes, or init throws.
        byte[] iv = secret.getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(iv, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(key.getBytes()));
        // The input must be standard Base64, and the decrypted bytes are turned into a string with
        // the platform default charset.
        byte[] decrypted = cipher.doFinal(android.util.Base64.decode(cipherText, android.util.Base64.DEFAULT));
        return new String(decrypted);
    }

    public static String encrypt(String cleartext, String secret, String key) throws Exception {
        if (secret == null) {
            throw new Exception("");
        }
        if (secret.length() != 16) {
            throw new Exception("");
        }

        // Unlike decrypt, this encodes the secret with the default charset instead of ASCII, and
        // the result must still be a valid AES key length.
        byte[] iv = secret.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(iv, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(key.getBytes()));
        byte[] encrypted = cipher.doFinal(cleartext.getBytes());
        // NO_WRAP produces Base64 without line breaks, and decrypt's DEFAULT decoding accepts that
        // form.
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
    }
}
