/*
 * Decoder registered for type 0x5a. AbstractBodyDecoder parses the JSON into a
 * WithdrawMsgNotifBody, and handle returns that bean as is, or null for a packet without a body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.WithdrawMsgNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 撤回消息通知
 */
public class WithdrawMsgNotifParser extends AbstractBodyDecoder<WithdrawMsgNotifBody> {
  @Override
  public Class<WithdrawMsgNotifBody> bodyClass() {
    return WithdrawMsgNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, WithdrawMsgNotifBody body) throws Exception {
    return body;
  }
}
