/*
 * Decoder registered for type 0x68. The body JSON becomes an HDOperNotifBody, which handle returns
 * unchanged, or null when the packet carried no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.HDOperNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 高清操作通知
 */
public class HDOperNotifParser extends AbstractBodyDecoder<HDOperNotifBody> {

  @Override
  public Class<HDOperNotifBody> bodyClass() {
    return HDOperNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, HDOperNotifBody body) throws Exception {
    return body;
  }
}
