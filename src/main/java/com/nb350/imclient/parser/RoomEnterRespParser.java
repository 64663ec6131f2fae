/*
 * Decoder registered for type 0x7d. It parses the body JSON into a RoomEnterRespBody and returns
 * that bean unchanged, or null when the packet had no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.RoomEnterRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 进入房间响应
 */
public class RoomEnterRespParser extends AbstractBodyDecoder<RoomEnterRespBody> {
  @Override
  public Class<RoomEnterRespBody> bodyClass() {
    return RoomEnterRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, RoomEnterRespBody body) throws Exception {
    return body;
  }
}
