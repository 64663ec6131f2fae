/*
 * Decoder registered for type 0x6c. It parses the body into a RoomManagerOperationNotifBody, and
 * handle returns that bean unchanged, or null when the packet had no body at all.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.RoomManagerOperationNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 房间管理操作通知
 */
public class RoomManagerOperationNotifParser extends AbstractBodyDecoder<RoomManagerOperationNotifBody> {

  @Override
  public Class<RoomManagerOperationNotifBody> bodyClass() {
    return RoomManagerOperationNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, RoomManagerOperationNotifBody body) throws Exception {
    return body;
  }

}
