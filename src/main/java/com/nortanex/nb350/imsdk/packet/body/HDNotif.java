package com.nortanex.nb350.imsdk.packet.body;

/**
 * 其他人点播通知
 */
public class HDNotif {
    // 被点播老师的用户id

    public String pid;
    // 两个时间戳

    public String t;
    // 群组id

    public String g;
}
