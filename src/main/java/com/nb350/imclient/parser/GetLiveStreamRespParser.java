/*
 * Decoder registered for type 0x71. AbstractBodyDecoder fills a GetLiveStreamRespBody from the
 * JSON, and handle returns it as is, or null for a bodiless packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.GetLiveStreamRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 获取直播流响应
 */
public class GetLiveStreamRespParser extends AbstractBodyDecoder<GetLiveStreamRespBody> {

  @Override
  public Class<GetLiveStreamRespBody> bodyClass() {
    return GetLiveStreamRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, GetLiveStreamRespBody body) throws Exception {
    return body;
  }

}
