/*
 * Decoder registered for type 0x6d. AbstractBodyDecoder parses the JSON into a
 * RoomManagerOperationRespBody, which handle returns as is, or null when the packet carried no
 * body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.RoomManagerOperationRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 房间管理操作响应
 */
public class RoomManagerOperationRespParser extends AbstractBodyDecoder<RoomManagerOperationRespBody> {

  @Override
  public Class<RoomManagerOperationRespBody> bodyClass() {
    return RoomManagerOperationRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, RoomManagerOperationRespBody body) throws Exception {
    return body;
  }
}
