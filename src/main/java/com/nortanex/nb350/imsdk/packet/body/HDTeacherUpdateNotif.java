package com.nortanex.nb350.imsdk.packet.body;

/**
 * 老师更新时停表
 */
public class HDTeacherUpdateNotif {
    // 点播订单id

    public String pid;
    // 两个时间戳

    public String t;
    // 当前老师的用户id

    public String tid;
}
