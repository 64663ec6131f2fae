/*
 * Decoder for type 0x79, whose payload AbstractBodyDecoder first wraps as {"msg":…}. It then
 * parses the result into a GroupNotifBody and returns it unchanged.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.GroupNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 分组广播
 */
public class GroupNotifParser extends AbstractBodyDecoder<GroupNotifBody> {
  @Override
  public Class<GroupNotifBody> bodyClass() {
    return GroupNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, GroupNotifBody body) throws Exception {
    return body;
  }
}
