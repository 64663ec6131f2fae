/*
 * Contract for turning framed bytes into packets, routing packets by their command byte and
 * encoding packets back to bytes; AbstractPacketCodec supplies the read and encode halves.
 */
package com.nb350.imclient.codec;

import com.nb350.imclient.bean.base.BasePacket;

import java.nio.ByteBuffer;

public interface PacketCodec {

  /**
   * 读取ByteBuffer里面的数据，决定是否转包
   */
  BasePacket readPacket(ByteBuffer byteBuffer);

  /**
   * 按命令字分发packet
   */
  Object dispatch(BasePacket basePacket) throws Exception;

  /**
   * 把包编码为ByteBuffer
   */
  ByteBuffer encode(BasePacket basePacket);
}
