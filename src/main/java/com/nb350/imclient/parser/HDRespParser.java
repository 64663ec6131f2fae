/*
 * Decoder registered for type 0x6b. It parses the body into an HDRespBody, and handle returns it
 * unchanged, or null when there is no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.HDRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 高清响应
 */
public class HDRespParser extends AbstractBodyDecoder<HDRespBody> {

  @Override
  public Class<HDRespBody> bodyClass() {
    return HDRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, HDRespBody body) throws Exception {
    return body;
  }
}
