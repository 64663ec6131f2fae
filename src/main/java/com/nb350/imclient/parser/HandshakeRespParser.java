/*
 * Decoder registered for type 0x7f. It parses the body JSON into a HandshakeRespBody, and handle
 * returns that bean unchanged, or null when no body arrived.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.HandshakeRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 握手响应
 */
public class HandshakeRespParser extends AbstractBodyDecoder<HandshakeRespBody> {
  @Override
  public Class<HandshakeRespBody> bodyClass() {
    return HandshakeRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, HandshakeRespBody body) throws Exception {
    return body;
  }

}
