/*
 * Converts Packet objects to and from a frame made of a 2-byte signed body length, a type byte, a
 * compression flag byte and a UTF-8 JSON body, which is gzipped once it reaches 500 bytes. encode
 * fills the packet's json, length and gzip fields as it writes the buffer. decode rebuilds a
 * Packet and asks the subclass's classForType which body class the JSON is parsed into.
 */
package im.client.codec;

import app.net.codec.PacketCodec;

import com.nortanex.nb350.imsdk.packet.Packet;

import im.client.util.GzipUtil;
import im.client.util.JsonUtil;
import im.client.util.StringCodec;

import java.nio.ByteBuffer;

abstract class AbstractPacketCodec implements PacketCodec<Packet> {
    @Override
    public ByteBuffer encode(Packet packet) {
        if (packet == null) return null;
        byte type = packet.getCommand();
        Object body = packet.getBody();

        String json = JsonUtil.toJson(body);
        byte[] jsonBytes = StringCodec.encode(json, "utf-8");

        int length = 0;
        if (jsonBytes != null) {
            length = jsonBytes.length;
        }

        // 是否进行压缩
        byte compressFlag = length >= 500 ? (byte) 1 : (byte) 0;
        // The cut-off is 500: a 499-byte JSON body goes out as is, while a 500-byte one is gzipped
        // and its flag byte set to 1.
        if (compressFlag == 1) {
            jsonBytes = GzipUtil.gzip(jsonBytes);
        }

        // 压缩后的内容可能会有变化，需要重新获取长度并更新
        if (jsonBytes != null) {
            length = jsonBytes.length;
        }
        // A body the 2-byte length cannot hold is not sent; the writer reports the packet failed.
        if (length > Short.MAX_VALUE) return null;
        short bodyLength = (short) length;

        packet.setJson(json);
        packet.setBodyLength(bodyLength);
        packet.setGzip(compressFlag);

        // The buffer holds four header bytes plus the body. For example, a 100-byte uncompressed
        // body gives a 104-byte buffer starting 0x00 0x64, then the type byte, then 0.
        ByteBuffer bytes = ByteBuffer.allocate(bodyLength + 4);
        bytes.putShort(bodyLength);
        bytes.put(type);
        bytes.put(compressFlag);

        if (jsonBytes != null) {
            bytes.put(jsonBytes);
        }
        return bytes;
    }

    @Override
    public Packet decode(ByteBuffer buffer) {
        if (buffer == null) return null;

        int remain = buffer.limit() - buffer.position();
        if (remain < 4) return null;

        short bodyLength = buffer.getShort();
        // The whole frame must be present before decoding. A zero or negative length needs only
        // the 4 header bytes.
        if (remain < (bodyLength > 0 ? bodyLength + 4 : 4)) return null;

        byte type = buffer.get();
        byte compressFlag = buffer.get();
        byte[] jsonBytes = null;
        if (bodyLength > 0) {
            jsonBytes = new byte[bodyLength];
            buffer.get(jsonBytes);
        }

        if (compressFlag == 1)
            jsonBytes = GzipUtil.gunzip(jsonBytes);

        String json = StringCodec.decode(jsonBytes, "utf-8");
        Object body = JsonUtil.fromJson(json, classForType(type));

        final Packet packet = new Packet();
            packet.setCommand(type);
            packet.setGzip(compressFlag);

            if (body != null) {
                packet.setBody(body);
            }

            packet.setJson(json);
            packet.setBodyLength(bodyLength);
        return packet;
    }

    /**
     * Returns the class that the JSON body of a given type byte is parsed into.
     */
    abstract Class classForType(byte type);
}
