// Replacement for DanmakuFlameMaster's DanmakuLoaderFactory (not served; written from its
// callers): the loader for a data format. The "bili" loader reads the whole stream into memory;
// its source hands a parser the bytes as a stream.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {

    public static final String TAG_BILI = "bili";

    /** The loader for the tag, or null for a format not read. */
    public static ILoader create(String tag) {
        return TAG_BILI.equalsIgnoreCase(tag) ? new StreamLoader() : null;
    }

    private static class StreamLoader implements ILoader, IDataSource<InputStream> {
        private byte[] bytes;

        @Override
        public void load(InputStream in) throws IllegalDataException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            try {
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
            } catch (IOException e) {
                throw new IllegalDataException("cannot read danmaku data", e);
            }
            bytes = out.toByteArray();
        }

        @Override
        public IDataSource<?> getDataSource() {
            return this;
        }

        @Override
        public InputStream data() {
            return bytes == null ? null : new ByteArrayInputStream(bytes);
        }

        @Override
        public void release() {
            bytes = null;
        }
    }
}
