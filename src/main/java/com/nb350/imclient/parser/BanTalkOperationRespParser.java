/*
 * Decoder registered for type 0x6f. The body JSON is parsed into a BanTalkOperationRespBody, and
 * handle hands that bean back as is, or null for an empty packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.BanTalkOperationRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 禁言/解禁响应
 */
public class BanTalkOperationRespParser extends AbstractBodyDecoder<BanTalkOperationRespBody> {

  @Override
  public Class<BanTalkOperationRespBody> bodyClass() {
    return BanTalkOperationRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, BanTalkOperationRespBody body) throws Exception {
    return body;
  }

}
