/*
 * Compresses and decompresses byte arrays in GZIP format entirely in memory. Both methods return
 * null or empty input unchanged, and an IOException makes either method return null instead of
 * throwing.
 */
package im.client.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    public static byte[] gzip(byte[] data) {
        if (data == null || data.length <= 0) {
            return data;
        }
        byte[] result = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            GZIPOutputStream zo = new GZIPOutputStream(bo);
            zo.write(data);
            // close() finishes the GZIP stream and writes its trailer, so the byte array must be
            // taken only after it.
            zo.close();
            result = bo.toByteArray();
        } catch (IOException e) {
        }
        return result;
    }

    public static byte[] gunzip(byte[] data) {
        if (data == null || data.length <= 0) {
            return data;
        }

        byte[] result = null;
        ByteArrayOutputStream out = null;
        GZIPInputStream zi = null;
        try {
            out = new ByteArrayOutputStream();
            zi = new GZIPInputStream(new ByteArrayInputStream(data));
            byte[] buf = new byte[256];
            int len;
            // read returns -1 at the end of the stream. Data is copied in 256-byte chunks, so the
            // output size is not limited by the buffer.
            while ((len = zi.read(buf)) >= 0) {
                out.write(buf, 0, len);
            }
            result = out.toByteArray();
        } catch (IOException e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            if (zi != null) {
                try {
                    zi.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }
}
