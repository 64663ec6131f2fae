/*
 * Decoder registered for type 0x04. It parses the body JSON into an UpdateUserInfoRespBody, and
 * handle returns that bean unchanged, or null for a bodiless packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.UpdateUserInfoRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 更新用户信息响应
 */
public class UpdateUserInfoRespParser extends AbstractBodyDecoder<UpdateUserInfoRespBody> {
  @Override
  public Class<UpdateUserInfoRespBody> bodyClass() {
    return UpdateUserInfoRespBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, UpdateUserInfoRespBody body) throws Exception {
    return body;
  }
}
