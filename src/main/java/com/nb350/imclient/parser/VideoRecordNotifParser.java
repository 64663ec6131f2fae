/*
 * Decoder registered for type 0x5f. It parses the body into a VideoRecordNotifBody and returns it
 * from handle unchanged, or null when the packet had no body.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.VideoRecordNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

/**
 * 录播通知
 */
public class VideoRecordNotifParser extends AbstractBodyDecoder<VideoRecordNotifBody> {

  @Override
  public Class<VideoRecordNotifBody> bodyClass() {
    return VideoRecordNotifBody.class;
  }

  @Override
  public Object handle(NbybPacket packet, VideoRecordNotifBody body) throws Exception {
    return body;
  }

}
