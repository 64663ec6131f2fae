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
        byte[] iv = secret.getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(iv, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(key.getBytes()));
        byte[] decrypted = cipher.doFinal(new n.a.a().f(cipherText));
        return new String(decrypted);
    }

    public static String encrypt(String cleartext, String secret, String key) throws Exception {
        if (secret == null) {
            throw new Exception("");
        }
        if (secret.length() != 16) {
            throw new Exception("");
        }

        byte[] iv = secret.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(iv, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(key.getBytes()));
        byte[] encrypted = cipher.doFinal(cleartext.getBytes());
        return new n.a.b_2().d(encrypted);
    }
}
