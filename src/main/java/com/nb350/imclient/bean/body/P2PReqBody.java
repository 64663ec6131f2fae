/*
 * Point-to-point request with only the content and the receiving user id. Unlike the f field of
 * P2PNotifBody, the sender is not part of this body.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 点对点消息请求
 */
public class P2PReqBody extends BaseBody {
    private String c; // 内容
    private String to; // 用户ID

    public String getC() {
        return c;
    }

    public String getTo() {
        return to;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
