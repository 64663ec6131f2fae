/*
 * Decoder registered for type 0x73. AbstractBodyDecoder parses the body into a LiveCloseNotifBody,
 * which handle returns as is, or null for a bodiless packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.LiveCloseNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 直播关闭通知
 */
public class LiveCloseNotifParser extends AbstractBodyDecoder<LiveCloseNotifBody> {
  @Override
  public Class<LiveCloseNotifBody> bodyClass() {
    return LiveCloseNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, LiveCloseNotifBody body) throws Exception {
    return body;
  }
}
