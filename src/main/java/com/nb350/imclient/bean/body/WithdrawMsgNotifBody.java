/*
 * Withdraw notice naming the room, the withdrawn message, its sender and its time. The message id
 * is a long, the same type as the i field of GroupNotifBody messages.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 用户消息撤回通知
 */
public class WithdrawMsgNotifBody extends BaseBody {

    public String g; // 群组或房间id
    public long i; // 撤回消息id
    public String u; // 用户id（发出消息的用户id）
    public String t; // 消息时间
}
