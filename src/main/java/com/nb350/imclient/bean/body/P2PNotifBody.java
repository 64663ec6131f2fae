/*
 * Point-to-point message notice: content, sender id, receiver id, hs and timestamp, all strings
 * kept private behind getters and setters.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 点对点消息通知
 */
public class P2PNotifBody extends BaseBody {
    private String c; // 内容
    private String f; // 发信人id
    private String to; // 收信人id
    private String hs;
    /**
     * The timestamp is a String, not a number, so any ordering by time must parse it first.
     */
    private String t; // 时间戳

    public String getC() {
        return c;
    }

    public String getF() {
        return f;
    }

    public String getHs() {
        return hs;
    }

    public String getT() {
        return t;
    }

    public String getTo() {
        return to;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setHs(String hs) {
        this.hs = hs;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
