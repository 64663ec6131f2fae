/*
 * Holds one framed message as a type byte, a gzip byte, a short body length and the raw body
 * bytes, with UTF-8 named as the body charset. Callers fill it through the setters. Nothing here
 * ties bodylength to body.length, so both must be set together.
 */
package com.nb350.imclient.bean.base;

/**
 * 消息报文：消息类型、是否GZIP压缩、消息体长度及消息体二进制数据。
 */
public class NbybPacket extends BasePacket {


    // 消息体字符集
    public static final String CHARSET = "utf-8";
    // 头部长度
    public static final int HEADER_LENGTH = 4;
    // gzip标志取值
    public static final byte GZIP = 0;

    // 消息类型
    private byte type;
    // 是否进行gzip压缩
    private byte gzip;
    // 消息体长度
    private short bodylength;
    // 消息体二进制数据
    private byte[] body;

    public byte[] getBody() {
        return body;
    }

    public short getBodylength() {
        return bodylength;
    }

    public byte getGzip() {
        return gzip;
    }

    public byte getType() {
        return type;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * A Java short is signed, so the largest length this can carry is 32767. One byte for type,
     * one for gzip and two for this length add up to the four-byte HEADER_LENGTH.
     */
    public void setBodylength(short bodylength) {
        this.bodylength = bodylength;
    }

    public void setGzip(byte gzip) {
        this.gzip = gzip;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /**
     * Prints only the three header fields and leaves out the body bytes.
     */
    @Override
    public String toString() {
        return "{" +
                "bodylength=" + bodylength +
                ", type=" + type +
                ", gzip=" + gzip +
                '}';
    }
}
