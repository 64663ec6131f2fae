/*
 * Decoder registered for type 0x66. AbstractBodyDecoder parses the JSON into an
 * HDTeacherUpdateNotifBody, and handle returns that bean as is, or null when the packet had no
 * body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.HDTeacherUpdateNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 高清老师更新通知
 */
public class HDTeacherUpdateNotifParser extends AbstractBodyDecoder<HDTeacherUpdateNotifBody> {

  @Override
  public Class<HDTeacherUpdateNotifBody> bodyClass() {
    return HDTeacherUpdateNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, HDTeacherUpdateNotifBody body) throws Exception {
    return body;
  }
}
