/*
 * Decoder registered for type 0x7b. AbstractBodyDecoder parses the JSON into a RoomLeaveNotifBody,
 * and handle passes that bean straight back, or null for a packet with no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.RoomLeaveNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 离开房间通知
 */
public class RoomLeaveNotifParser extends AbstractBodyDecoder<RoomLeaveNotifBody> {

  @Override
  public Class<RoomLeaveNotifBody> bodyClass() {
    return RoomLeaveNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, RoomLeaveNotifBody body) throws Exception {
    return body;
  }

}
