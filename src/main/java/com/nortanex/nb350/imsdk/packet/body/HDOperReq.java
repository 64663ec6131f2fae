package com.nortanex.nb350.imsdk.packet.body;

/**
 * 点播人操作
 */
public class HDOperReq {
    // 点播订单id

    public String pid;
    // 停表点

    public String stoppoint;
    // 当前用户id

    public String uid;
    // 转让给谁 目标用户id
    public String targetpoint;
    // 金谷仓,转让时必填
    public String granarypoint;

    public String detail;

    /**
     * oper is free text here; nothing in this class limits its values.
     */
    public String oper;
}
