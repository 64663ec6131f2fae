/*
 * bodyClass declares RoomEnterNotifBody as the body type, and handle hands back the given body
 * untouched without using the packet it receives.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.RoomEnterNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class RoomEnterNotifParser extends AbstractBodyDecoder<RoomEnterNotifBody> {

    @Override
    public Object handle(NbybPacket packet, RoomEnterNotifBody body) throws Exception {
        return body;
    }

    @Override
    public Class<RoomEnterNotifBody> bodyClass() {
        return RoomEnterNotifBody.class;
    }
}
