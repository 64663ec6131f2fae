/*
 * Gzip-compresses and decompresses whole byte arrays or strings in memory. All four methods return
 * null or empty input unchanged. Stream errors, including input that is not gzip data, surface as
 * IOException. The string variants carry the compressed bytes inside a String by mapping each byte
 * to one ISO-8859-1 character.
 */
package com.nb350.imclient.heartbeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    public static String gzipString(String input) throws IOException {
        if (input != null && input.length() > 0) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOut = new GZIPOutputStream(bos);

            gzipOut.write(input.getBytes());
            // Closing writes the gzip trailer into bos, so reading bos before this point would
            // give an incomplete stream.
            gzipOut.close();
            // ISO-8859-1 turns each byte value 0..255 into exactly one char, so getBytes with the
            // same charset restores the bytes.
            input = new String(bos.toString("ISO-8859-1"));
        }

        return input;
    }

    public static byte[] gzipBytes(byte[] input) throws IOException {
        if (input != null && input.length > 0) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOut = new GZIPOutputStream(bos);

            gzipOut.write(input);
            gzipOut.close();
            input = bos.toByteArray();
        }

        return input;
    }

    public static String gunzipString(String input) throws IOException {
        if (input != null && input.length() > 0) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ByteArrayInputStream bis = new ByteArrayInputStream(input.getBytes("ISO-8859-1"));
            GZIPInputStream gzipIn = new GZIPInputStream(bis);

            try {
                byte[] temp = new byte[256];
                int count;
                // read returns -1 at end of stream, and each pass copies up to 256 decompressed
                // bytes.
                while ((count = gzipIn.read(temp)) >= 0) {
                    bos.write(temp, 0, count);
                }
            } finally {
                gzipIn.close();
            }

            input = bos.toString("UTF-8");
        }

        return input;
    }

    public static byte[] gunzipBytes(byte[] input) throws IOException {
        if (input != null && input.length > 0) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ByteArrayInputStream bis = new ByteArrayInputStream(input);
            GZIPInputStream gzipIn = new GZIPInputStream(bis);

            try {
                byte[] temp = new byte[256];
                int count;
                while ((count = gzipIn.read(temp)) >= 0) {
                    bos.write(temp, 0, count);
                }
            } finally {
                // The finally block closes the stream even when a read fails partway through.
                gzipIn.close();
            }

            input = bos.toByteArray();
        }

        return input;
    }

}
