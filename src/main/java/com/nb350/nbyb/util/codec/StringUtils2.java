/*
 * Small string helpers: a width-style byte count, removal of supplementary characters, random
 * UUID-based ids, percent formatting, MD5 through Md5Util, and stripping of whitespace characters.
 */
package com.nb350.nbyb.util.codec;

import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class StringUtils2 {

	/**
	 * 一个gbk汉字 占用两个byte
	 */
	public static int byteLength(String vString) {

		if (TextUtils.isEmpty(vString)) return 0;

		int vCount = 0;
		for (int i = 0; i < vString.length(); i++) {
			char a = vString.charAt(i);
			// Characters 0x01 to 0x7E count 1 and everything else counts 2, including NUL, 0x7F
			// and each half of a surrogate pair. For example, "a" plus one Chinese character gives
			// 1+2 = 3.
			if (a > 0x0000 && a < (char) 0x007f) {
				vCount++;
			} else {
				vCount += 2;
			}
		}
		return vCount;
	}

	/**
	 * 剔除字符串中的四字节字符
	 */
	public static final String removeSupplementary(String str) {
		if (TextUtils.isEmpty(str)) return str;
		int count = str.codePointCount(0, str.length());
		//小于count就说明字符串过滤时会变短。
		if (str.length() == count) return str;

		StringBuilder current = new StringBuilder();

		int offset = 0;
		int skip = 0;

		// Walks the string by code point, advancing one or two chars at a time, and keeps only BMP
		// code points. For example, "a", a surrogate pair and "b" become "ab"; a lone surrogate is
		// not a supplementary code point and is kept.
		while (offset < str.length()) {
			int codePoint = str.codePointAt(offset);
			skip = Character.charCount(codePoint);
			offset += skip;

			if (!Character.isSupplementaryCodePoint(codePoint)) {
				current.appendCodePoint(codePoint);
			}
		}
		return current.toString();
	}

	public static String generateId() {
		// Yields 32 hex characters once the four dashes are removed.
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	public static String generateUuid() {
		// 输出：2aa80ce3-04cd-4354-9f84-3cd8932296b4
		return UUID.randomUUID().toString();
	}

	public static String formatPercent(float percent) {
		// The cast truncates, so 0.999f gives "99%"; the fixed US locale keeps the digits ASCII.
		return String.format(Locale.US, "%d%%", (int) (percent * 100));
	}

	public static boolean isEmpty(String s) {
		return TextUtils.isEmpty(s);
	}

    public static String md5(String s) {
		// Returns null for null or blank input, as stringMd5 does.
		return Md5Util.stringMd5(s);
	}

	/**
	 * 清除所有空格，制表符，回车。
	 */
	public static String removeWhitespace(String str) {
		if (str == null) {
			return null;
		}
		StringBuilder buf = new StringBuilder();
		buf.append(str);
		// Deleting from the end backwards leaves the indexes of characters not yet visited
		// unchanged.
		for (int index = buf.length() - 1; index >= 0; index--){
			if (' ' == buf.charAt(index) || '\n' == buf.charAt(index)
					|| '\t' == buf.charAt(index)|| '\r' == buf.charAt(index)) {
				buf.deleteCharAt(index);
			}
		}
		return buf.toString();
	}
}
