/*
 * Reads one frame from a blocking InputStream. It reads the 4 header bytes first, then as many
 * body bytes as the header's signed 2-byte length gives. Header and body are returned together in
 * one buffer flipped for reading, the layout AbstractPacketCodec.decode expects.
 */
package im.client.codec;

import im.client.reader.PacketReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

class FrameReader implements PacketReader {
    private byte[] readFully(InputStream inputStream, int length) throws IOException {
        if (inputStream == null || length <= 0) {
            return null;
        }

        int target = length;

        byte[] bytes = new byte[target];
        int readCount = 0;

        int byteRead;
        // InputStream.read may return fewer bytes than asked, so this loops. Each pass reads the
        // remainder into the array after the bytes already there, and the loop stops once a pass
        // gets all that is left.
        while (true) {
            byteRead = inputStream.read(bytes, readCount, target);
            // 判断是否流关闭了
            if (byteRead == -1) break;
            // 判断是否全部读完了
            if (byteRead - target == 0) break;
            // 累加已读的字节和更新剩余字节
            readCount += byteRead;
            target -= byteRead;
        }

        if (byteRead == -1) {
            throw new EndOfStreamException("no more data because the end of the stream has been reached");
        }

        return bytes;
    }

    private int readLength(byte[] header) {
        if (header == null || header.length != 2 * 2) return 0;

        ByteBuffer bytes = ByteBuffer.allocate(4);
        bytes.put(header);
        bytes.flip();

        // Only the first two bytes form the length; the type and flag bytes are ignored here. A
        // length with its high bit set comes back negative.
        return bytes.getShort();
    }

    @Override
    public ByteBuffer read(InputStream inputStream) throws IOException {
        if (inputStream == null) return null;

        // 先读头部的4个字节（实际用到2 * 2）
        final int headerLength = 2 * 2;
        byte[] header = readFully(inputStream, headerLength);
        if (header == null) return null;

        // 解析头部信息得到 data 的长度
        final int dataLength = readLength(header);

        // readFully returns null for a zero or negative length, so in that case the frame is just
        // the 4-byte header.
        byte[] data = readFully(inputStream, dataLength);

        // 把头部和内容组合到 frame 的 bytes
        int frameLength = headerLength;
        if (dataLength > 0) frameLength += dataLength;

        ByteBuffer frame = ByteBuffer.allocate(frameLength);
        frame.put(header);
        if (data != null) frame.put(data);

        // 切换到读取模式：limit=position, position=0
        frame.flip();
        return frame;
    }
}
