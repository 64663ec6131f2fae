/*
 * Private message body with five private String fields exposed only through accessors whose names
 * differ from the fields. Getters and setters read and write the same short fields, so getContent
 * returns what setContent stored in c.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 私聊消息
 */
public class P2PNotif{

    // 消息正文

    private String c;
    // 来源用户id

    private String f;
    // 消息hash 不透明的字符串,怎么好用就怎么用

    private String hs;
    // 消息时间(两个时间戳)

    private String t;
    // 目标用户id
    private String to;

    /**
     * getContent reads c, getFrom reads f, getHash reads hs, getTime reads t and getTo reads to.
     */
    public java.lang.String getContent() {
        return c;
    }

    public java.lang.String getFrom() {
        return f;
    }

    public java.lang.String getHash() {
        return hs;
    }

    public java.lang.String getTime() {
        return t;
    }

    public java.lang.String getTo() {
        return to;
    }

    /**
     * Stores into c. The setters below map from to f, hash to hs and time to t.
     */
    public void setContent(java.lang.String content) {
        this.c = content;
    }

    public void setFrom(java.lang.String from) {
        this.f = from;
    }

    public void setHash(java.lang.String hash) {
        this.hs = hash;
    }

    public void setTime(java.lang.String time) {
        this.t = time;
    }

    public void setTo(java.lang.String to) {
        this.to = to;
    }
}
