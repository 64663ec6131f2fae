/*
 * bodyClass names RecordListNotifBody as this parser's body type, and handle returns the given
 * body unchanged, never consulting the packet itself.
 */
package com.nb350.imclient.parser;

import com.nb350.imclient.bean.base.NbybPacket;
import com.nb350.imclient.bean.body.RecordListNotifBody;
import com.nb350.imclient.codec.AbstractBodyDecoder;

public class RecordListNotifParser extends AbstractBodyDecoder<RecordListNotifBody> {

    @Override
    public Object handle(NbybPacket packet, RecordListNotifBody body) throws Exception {
        return body;
    }

    @Override
    public Class<RecordListNotifBody> bodyClass() {
        return RecordListNotifBody.class;
    }
}
