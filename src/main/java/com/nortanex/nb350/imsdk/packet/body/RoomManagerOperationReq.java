/*
 * Public-field request body; nothing here validates or defaults the values.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 设置与取消房间管理员请求
 */
public class RoomManagerOperationReq {

    public String g;    // 房间id
    public String u;    // 用户id

    /**
     * 操作
     */
    public String o;
}
