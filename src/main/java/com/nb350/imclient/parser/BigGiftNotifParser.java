/*
 * Decoder registered for type 0x5e. It parses the body into a BigGiftNotifBody and returns it from
 * handle unchanged; a packet with no body yields null.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.BigGiftNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 大礼物通知
 */
public class BigGiftNotifParser extends AbstractBodyDecoder<BigGiftNotifBody> {

  @Override
  public Class<BigGiftNotifBody> bodyClass() {
    return BigGiftNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, BigGiftNotifBody body) throws Exception {
    return body;
  }

}
