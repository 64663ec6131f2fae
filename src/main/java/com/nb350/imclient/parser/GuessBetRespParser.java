/*
 * Decoder registered for type 0x62. It parses the body into a GuessBetRespBody and returns that
 * bean from handle unchanged, or null when no body arrived.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.GuessBetRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 竞猜投注响应
 */
public class GuessBetRespParser extends AbstractBodyDecoder<GuessBetRespBody> {
  @Override
  public Class<GuessBetRespBody> bodyClass() {
    return GuessBetRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, GuessBetRespBody body) throws Exception {
    return body;
  }
}
