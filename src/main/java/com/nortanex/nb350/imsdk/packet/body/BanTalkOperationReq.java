package com.nortanex.nb350.imsdk.packet.body;

/**
 * 权限分配(禁言)
 */
public class BanTalkOperationReq {
    // 禁言操作者id

    public String b;
    // 群组id

    public String g;
    // 被禁言人id

    public String u;
    // 1为禁言，0为解禁

    public String o;
    // 操作详情

    public String d;
}
