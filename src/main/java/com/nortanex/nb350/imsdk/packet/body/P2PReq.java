/*
 * Private message request body with two private String fields.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 私聊消息包体
 */
public class P2PReq {
   // 消息正文
    private String c;

    // 目标用户id
    private String to;



    /**
     * Reads c. The accessor names differ from the stored field names.
     */
    public java.lang.String getContent() {
        return c;
    }

    public java.lang.String getTo() {
        return to;
    }

    /**
     * Writes into c, which getContent then returns.
     */
    public void setContent(java.lang.String content) {
        this.c = content;
    }

    public void setTo(java.lang.String to) {
        this.to = to;
    }
}
