/*
 * Decoder registered for type 0x67. It parses the body into an HDUserUpdateNotifBody and returns
 * it from handle unchanged, or null for a packet without a body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.HDUserUpdateNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 高清用户更新通知
 */
public class HDUserUpdateNotifParser extends AbstractBodyDecoder<HDUserUpdateNotifBody> {


  @Override
  public Class<HDUserUpdateNotifBody> bodyClass() {
    return HDUserUpdateNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, HDUserUpdateNotifBody body) throws Exception {
    return body;
  }
}
