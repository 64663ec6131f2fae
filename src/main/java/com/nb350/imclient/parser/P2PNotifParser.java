/*
 * bodyClass declares P2PNotifBody as the body type, and handle returns that body as is, ignoring
 * the packet argument.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.P2PNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class P2PNotifParser extends AbstractBodyDecoder<P2PNotifBody> {

    @Override
    public Object handle(NbybPacket packet, P2PNotifBody body) throws Exception {
        return body;
    }

    @Override
    public Class<P2PNotifBody> bodyClass() {
        return P2PNotifBody.class;
    }

}
