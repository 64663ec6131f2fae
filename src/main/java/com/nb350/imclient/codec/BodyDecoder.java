/*
 * Contract for one decoder per command type: PacketDispatcher looks one up by packet type and
 * calls decode.
 */
package com.nb350.imclient.codec;

import com.nb350.imclient.bean.base.NbybPacket;

public interface BodyDecoder {

  /**
   * 把packet转为具体的body，再处理body
   */
  Object decode(NbybPacket packet) throws Exception;

}
