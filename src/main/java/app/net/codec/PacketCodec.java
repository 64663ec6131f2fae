/*
 * Converts between TaoPacket subtypes and ByteBuffer contents in both directions.
 */
package app.net.codec;

import com.nortanex.imclient.packet.TaoPacket;

import java.nio.ByteBuffer;

public interface PacketCodec<T extends TaoPacket> {
    T decode(ByteBuffer byteBuffer);

    ByteBuffer encode(T packet);
}
