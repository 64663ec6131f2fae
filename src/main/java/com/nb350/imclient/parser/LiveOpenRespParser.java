/*
 * bodyClass declares LiveOpenRespBody as this parser's body type, and handle returns that body
 * untouched, ignoring the packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.LiveOpenRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class LiveOpenRespParser extends AbstractBodyDecoder<LiveOpenRespBody> {

    @Override
    public Object handle(NbybPacket packet, LiveOpenRespBody body) throws Exception {
        return body;
    }

    @Override
    public Class<LiveOpenRespBody> bodyClass() {
        return LiveOpenRespBody.class;
    }
}
