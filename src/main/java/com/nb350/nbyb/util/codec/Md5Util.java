/*
 * Computes MD5 digests of byte arrays, files and strings and returns them as 32 lowercase hex
 * characters through HexCodec.bytesToHex.
 */
package com.nb350.nbyb.util.codec;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Util {
	public static String digest2(byte[] data) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] brymd5 = messageDigest.digest(data);
			return HexCodec.bytesToHex(brymd5);
		} catch (Exception ex) {
			// Checked digest failures are rethrown unchecked, so callers need no try block.
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	public static String fileMd5(String file) {
		MessageDigest messageDigest;
		String md5 = null;
		BufferedInputStream inputStream = null;
		int readLength = 0;
		byte[] file_data = new byte[1024 * 4];
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			inputStream = new BufferedInputStream(new FileInputStream(file));
			// The file is read in 4 KiB blocks and fed to the digest until read reports end of
			// file.
			while ((readLength = inputStream.read(file_data)) > 0) {
				messageDigest.update(file_data, 0, readLength);
			}
			inputStream.close();
			md5 = HexCodec.bytesToHex(messageDigest.digest());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the stream when an exception skipped the close above.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception ignored) {
					ignored.printStackTrace();
				}
			}
		}
		return md5;
	}

	public static String stringMd5(String param) {
		String md5;
		// Null, empty or whitespace-only input returns null instead of a hash; otherwise the UTF-8
		// bytes of the untrimmed string are hashed.
		if (param == null || param.trim().length() < 1) {
			return null;
		}

		try {
			md5 = digest2(param.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

		return md5;
	}
}
