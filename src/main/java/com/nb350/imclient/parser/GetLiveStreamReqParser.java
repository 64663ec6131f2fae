/*
 * Decoder registered under 0x8f, stored as byte -113. It parses the body into a
 * GetLiveStreamReqBody and returns it unchanged, or null when there is no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.GetLiveStreamReqBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 获取直播流请求
 */
public class GetLiveStreamReqParser extends AbstractBodyDecoder<GetLiveStreamReqBody> {

  @Override
  public Class<GetLiveStreamReqBody> bodyClass() {
    return GetLiveStreamReqBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, GetLiveStreamReqBody body) throws Exception {
    return body;
  }
}
