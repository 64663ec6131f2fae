/*
 * Decoder registered in PacketDispatcher for type 0x6e. AbstractBodyDecoder parses the JSON into a
 * BanTalkOperationNotifBody, and handle returns that bean unchanged, or null when the packet had
 * no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.BanTalkOperationNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 聊天禁言/解禁通知
 */
public class BanTalkOperationNotifParser extends AbstractBodyDecoder<BanTalkOperationNotifBody> {

  @Override
  public Class<BanTalkOperationNotifBody> bodyClass() {
    return BanTalkOperationNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, BanTalkOperationNotifBody body) throws Exception {
    return body;
  }

}
