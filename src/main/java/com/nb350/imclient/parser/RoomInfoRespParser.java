/*
 * Decoder registered for type 0x72. It parses the body into a RoomInfoRespBody, and handle returns
 * it unchanged, or null when the packet carried no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.RoomInfoRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 房间信息响应
 */
public class RoomInfoRespParser extends AbstractBodyDecoder<RoomInfoRespBody> {
  @Override
  public Class<RoomInfoRespBody> bodyClass() {
    return RoomInfoRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, RoomInfoRespBody body) throws Exception {
    return body;
  }
}
