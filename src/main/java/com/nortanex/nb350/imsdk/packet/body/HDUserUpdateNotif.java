package com.nortanex.nb350.imsdk.packet.body;

/**
 * 当前用户更新停表点
 */
public class HDUserUpdateNotif {
    // 点播订单id

    public String pid;
    // 两个时间戳

    public String t;
    // 当前用户id

    public String uid;
}
