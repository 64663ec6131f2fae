/*
 * bodyClass declares LiveHeartBeatRespBody as the body type, and handle hands back the given body
 * as is, never looking at the packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.LiveHeartBeatRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class LiveHeartBeatRespParser extends AbstractBodyDecoder<LiveHeartBeatRespBody> {

    @Override
    public Object handle(NbybPacket packet, LiveHeartBeatRespBody body) throws Exception {
        return body;
    }

    @Override
    public Class<LiveHeartBeatRespBody> bodyClass() {
        return LiveHeartBeatRespBody.class;
    }

}
