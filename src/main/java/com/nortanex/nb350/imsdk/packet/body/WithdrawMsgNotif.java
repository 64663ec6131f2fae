package com.nortanex.nb350.imsdk.packet.body;

/**
 * 撤回消息的通知
 */
public class WithdrawMsgNotif {
    public String t; // 类型
    public String g; // 消息发送到的room id
    /**
     * The message id below is a long, unlike the string room and user ids.
     */
    public String u; // 撤回消息的用户id
    /**
     * 撤回的消息唯一ID
     */
    public long i;
}
