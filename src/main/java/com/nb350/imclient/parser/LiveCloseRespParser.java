/*
 * bodyClass names LiveCloseRespBody as this parser's body type, and handle returns that body
 * unchanged without reading the packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.LiveCloseRespBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class LiveCloseRespParser extends AbstractBodyDecoder<LiveCloseRespBody> {

    @Override
    public Object handle(NbybPacket packet, LiveCloseRespBody body) throws Exception {
        return body;
    }

    @Override
    public Class<LiveCloseRespBody> bodyClass() {
        return LiveCloseRespBody.class;
    }
}
