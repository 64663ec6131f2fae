/*
 * Decoder registered for type 0x61. AbstractBodyDecoder parses the JSON into a
 * GuessUpdateNotifBody, and handle returns it as is, or null for an empty packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.GuessUpdateNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class GuessUpdateNotifParser extends AbstractBodyDecoder<GuessUpdateNotifBody> {
  @Override
  public Class<GuessUpdateNotifBody> bodyClass() {
    return GuessUpdateNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, GuessUpdateNotifBody body) throws Exception {
    return body;
  }
}
