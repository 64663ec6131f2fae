/*
 * Converts between bytes or integers and lowercase hex text, and lays hex text out in lines.
 * hexToBytes reads two characters per byte and accepts either case. The toHex family emits a fixed
 * number of digits per type. The encode methods first turn bytes into a single hex string and then
 * hand it to HexFormatter, which splits it into space-separated groups of four characters, a set
 * number of groups per line, each line with a configurable prefix and terminator.
 */
package com.nb350.nbyb.util.codec;

import java.io.IOException;
import java.io.StringReader;

public class HexCodec {

	public static byte[] hexToBytes(String str) {
		// An odd trailing character is ignored, so "abc" yields one byte; any non-hex character
		// makes the whole result null.
		int len = str.length() / 2;
		byte[] buf = new byte[len];

		for (int i = 0; i < len; i++) {
			int c1 = str.charAt(i * 2);
			int c2 = str.charAt(i * 2 + 1);

			c1 = hexDigitValue(c1);
			c2 = hexDigitValue(c2);

			if (c1 == -1 || c2 == -1) {
				return null;
			}

			// Example: "F0" gives 15*16+0 = 240, which is stored as the byte -16.
			buf[i] = (byte) (c1 * 16 + c2);
		}

		return buf;
	}

	public static String encodeFormatted(String hex, int line, String indention, String separator) {
		// HexFormatter is a non-static inner class, so an enclosing HexCodec instance is created
		// just to construct it.
		return new HexCodec().new HexFormatter(line, indention, separator).format(hex);
	}

	public static String encode(byte[] buf) {
		return new HexCodec().new HexFormatter().format(bytesToHex(buf));
	}

	public static String encodeLines(byte[] buf, int line) {
		return new HexCodec().new HexFormatter(line).format(bytesToHex(buf));
	}

	public static String encodeLinesPrefixed(byte[] buf, int line, String prefix) {
		return new HexCodec().new HexFormatter(line, prefix).format(bytesToHex(buf));
	}

	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Shift amounts for the 16 nibbles of a long, most significant first.
	 */
	private static final int[] shifts = { 60, 56, 52, 48, 44, 40, 36, 32, 28,
			24, 20, 16, 12, 8, 4, 0 };

	public static String byteToHex(byte b) {
		return toHex(b, 2);
	}

	public static String intToHex(int i) {
		return toHex(i, 8);
	}

	public static String longToHex(long l) {
		return toHex(l, 16);
	}

	private static String toHex(long v, int nc) {
		StringBuilder sb = new StringBuilder(nc);

		for (int i = 0; i < nc; i++) {
			// Only the last nc shifts are used, so nc=2 reads bits 7..4 and 3..0. Sign extension
			// of negative values never reaches those nibbles: byte -85 gives "ab" and short -1
			// gives "ffff".
			int c = (int) ((v >> shifts[i + (16 - nc)]) & 0x0f);
			sb.append(hexDigits[c]);
		}

		return sb.toString();
	}

	public static String shortToHex(short i) {
		return toHex(i, 4);
	}

	public static String bytesToHex(byte[] buf) {
		return bytesToHexRange(buf, 0, buf.length);
	}

	public static String bytesToHexRange(byte[] buf, int offset, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = offset, len = offset + length; i < len; i++) {
			sb.append(HexCodec.byteToHex(buf[i]));
		}
		return sb.toString();
	}

	private static int hexDigitValue(int c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		} else if (c >= 'a' && c <= 'f') {
			return 10 + (c - 'a');
		} else if (c >= 'A' && c <= 'F') {
			return 10 + (c - 'A');
		} else {
			return -1;
		}
	}

	class HexFormatter {
		/**
		 * Defaults are eight groups per line, no indent and a newline after each line; with four
		 * hex characters per group, a full line covers 16 bytes.
		 */
		private int octPerLine = 8;
		private String indention = "";
		private String separator = "\n";

		public HexFormatter() {
		}

		public HexFormatter(int octPerLine) {
			this(octPerLine, "", "\n");
		}

		public HexFormatter(int octPerLine, String indention) {
			this(octPerLine, indention, "\n");
		}

		public HexFormatter(int octPerLine, String indention, String separator) {
			this.octPerLine = octPerLine;
			this.indention = indention;
			this.separator = separator;
		}

		private boolean readChunk(StringBuilder destination, StringReader sr) throws IOException {
			char[] buf = new char[4];
			int n = sr.read(buf);
			if (n == -1)
				return false;
			destination.append(buf, 0, n);
			destination.append(" ");
			// A short final group still gets its trailing space. Returning false when fewer than
			// four characters were read tells readLine that the input is used up.
			return (n == 4);
		}

		private boolean readLine(StringBuilder destination, StringReader sr) throws IOException {
			StringBuilder line = new StringBuilder();
			boolean hasMoreData = true;
			for (int i = 0; i < octPerLine; i++) {
				hasMoreData = readChunk(line, sr);
				if (!hasMoreData) {
					break;
				}
			}

			// When the input length is an exact multiple of a line, the last readLine call reads
			// nothing and appends nothing. For example, 64 characters at the default width give
			// two lines, then a third, empty pass that ends the loop.
			if (line.length() > 0) {
				destination.append(indention);
				destination.append(line);
				destination.append(separator);
			}

			return hasMoreData;
		}

		public String format(String hex) {
			StringReader sr = new StringReader(hex);
			StringBuilder sb = new StringBuilder(hex.length() * 2);
			try {
				while (readLine(sb, sr)) {
					;
				}
			} catch (IOException ex) {
			}
			return sb.toString();
		}
	}
}
