/*
 * Decoder registered for type 0x6a. It parses the body into an HDNotifBody and returns that bean
 * unchanged, or null when the packet had no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.HDNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 高清通知
 */
public class HDNotifParser extends AbstractBodyDecoder<HDNotifBody> {

  @Override
  public Class<HDNotifBody> bodyClass() {
    return HDNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, HDNotifBody body) throws Exception {
    return body;
  }
}
