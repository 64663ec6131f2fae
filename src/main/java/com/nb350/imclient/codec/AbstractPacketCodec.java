/*
 * Frames packets for the wire and parses them back. Each frame is a signed 2-byte big-endian body
 * length, one type byte, one gzip-flag byte, then the body. encode builds such a frame from an
 * NbybPacket, and readPacket reads one from a buffer in read mode, returning null until the whole
 * frame is present; dispatch is left to subclasses.
 */
package com.nb350.imclient.codec;

import com.nb350.imclient.bean.base.BasePacket;
import com.nb350.imclient.bean.base.NbybPacket;

import java.nio.ByteBuffer;

public abstract class AbstractPacketCodec implements PacketCodec {

  private String tag = this.getClass().getSimpleName();

  @Override
  public ByteBuffer encode(BasePacket basePacket) {
    
    if (basePacket == null) {
      return null;
    }
    
    NbybPacket packet = (NbybPacket) basePacket;
    int bodyLength = 0;
    byte[] body = packet.getBody();
    if (body != null) {
      bodyLength = body.length;
    }
    // A body the signed 2-byte length cannot hold is not sent; ImConnection reports it failed.
    if (bodyLength > Short.MAX_VALUE) {
      return null;
    }
    // Capacity is exact: a 10-byte body gives 14 bytes. The buffer is returned unflipped with its
    // position at the end, so a caller must flip it before reading from it.
    ByteBuffer bb = ByteBuffer.allocate(4 + bodyLength);
    bb.putShort((short) bodyLength);
    bb.put(packet.getType());
    bb.put(packet.getGzip());
    if (body != null) {
      bb.put(body);
    }
    return bb;
  }

  @Override
  public NbybPacket readPacket(ByteBuffer bb) {
    
    if (bb == null) {
      return null;
    }

    int remaining = bb.limit() - bb.position();
    // remaining is the unread span between position and limit, so the buffer must already be
    // flipped for reading.
    if (remaining < 4) { // 等待下次读取
      return null;
    }

    // 读包头，读索引累加4
    short bodylength = bb.getShort();
    byte type = bb.get();
    byte gzip = bb.get();

    // A header with length 10 needs 14 bytes; zero or a negative length counts as a 4-byte packet
    // with no body.
    int count = bodylength > 0 ? 4 + bodylength : 4; // 整包应有的字节数
    if (remaining - count < 0) { // 等待下次读取
      return null;
    }

    NbybPacket packet = new NbybPacket();
    packet.setBodylength(bodylength);
    packet.setType(type);
    packet.setGzip(gzip);
    // Only a positive length creates a body, so a bodiless packet keeps body null.
    if (bodylength > 0) {
      byte[] bodyBuf = new byte[bodylength];
      bb.get(bodyBuf);
      packet.setBody(bodyBuf);
    }
    return packet;
  }

}
