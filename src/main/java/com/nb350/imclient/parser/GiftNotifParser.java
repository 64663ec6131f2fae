/*
 * Decoder registered for type 0x77. It parses the body into a GiftNotifBody and returns that bean
 * unchanged, or null when the packet had no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.GiftNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 礼物广播
 */
public class GiftNotifParser extends AbstractBodyDecoder<GiftNotifBody> {
  @Override
  public Class<GiftNotifBody> bodyClass() {
    return GiftNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, GiftNotifBody body) throws Exception {
    return body;
  }
}
