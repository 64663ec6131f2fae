/*
 * bodyClass names LiveOpenNotifBody as the body type, and handle returns the given body unchanged
 * without using the packet argument.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.LiveOpenNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class LiveOpenNotifParser extends AbstractBodyDecoder<LiveOpenNotifBody> {

    @Override
    public Object handle(NbybPacket packet, LiveOpenNotifBody body) throws Exception {
        return body;
    }

    @Override
    public Class<LiveOpenNotifBody> bodyClass() {
        return LiveOpenNotifBody.class;
    }
}
