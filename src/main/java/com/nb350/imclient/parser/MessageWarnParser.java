/*
 * bodyClass names MessageWarnBody as the body type, and handle passes the given body back
 * unchanged without reading the packet.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.MessageWarnBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class MessageWarnParser extends AbstractBodyDecoder<MessageWarnBody> {

    @Override
    public Object handle(NbybPacket packet, MessageWarnBody body) throws Exception {
        return body;
    }

    @Override
    public Class<MessageWarnBody> bodyClass() {
        return MessageWarnBody.class;
    }

}
