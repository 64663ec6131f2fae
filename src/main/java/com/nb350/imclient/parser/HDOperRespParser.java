/*
 * Decoder registered for type 0x69. It parses the body into an HDOperRespBody and returns that
 * bean unchanged, or null for a bodiless packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.HDOperRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 高清操作响应
 */
public class HDOperRespParser extends AbstractBodyDecoder<HDOperRespBody> {

  @Override
  public Class<HDOperRespBody> bodyClass() {
    return HDOperRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, HDOperRespBody body) throws Exception {
    return body;
  }
}
