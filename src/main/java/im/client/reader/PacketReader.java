/*
 * Single-method contract that reads bytes from an input stream into a ByteBuffer.
 */
package im.client.reader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface PacketReader {
    ByteBuffer read(InputStream in) throws IOException;
}
