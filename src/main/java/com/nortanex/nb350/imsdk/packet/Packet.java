package com.nortanex.nb350.imsdk.packet;

import com.nortanex.imclient.packet.TaoPacket;

/**
 * One IM frame: the command byte (see {@link Command}), the gzip flag, the body length as sent and
 * the body, both as object and as its JSON text.
 */
public class Packet implements TaoPacket {
    private byte command;
    private byte gzip;
    private short bodyLength;
    private Object body;
    private String json;

    public byte getCommand() {
        return command;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setBodyLength(short bodyLength) {
        this.bodyLength = bodyLength;
    }

    public void setGzip(byte gzip) {
        this.gzip = gzip;
    }

    @Override
    public String encode() {
        return json;
    }

    @Override
    public String toLogString() {
        return "Packet{command=" + command + ", gzip=" + gzip + ", bodyLength=" + bodyLength + ", json=" + json + '}';
    }
}
