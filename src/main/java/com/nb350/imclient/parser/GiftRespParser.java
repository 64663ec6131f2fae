/*
 * Decoder registered for type 0x78. It parses the body JSON into a GiftRespBody, which handle
 * returns unchanged, or null for a bodiless packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.GiftRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 送礼物响应
 */
public class GiftRespParser extends AbstractBodyDecoder<GiftRespBody> {
  @Override
  public Class<GiftRespBody> bodyClass() {
    return GiftRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, GiftRespBody body) throws Exception {
    return body;
  }
}
