/*
 * Single public result string with no parsing or checks.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 设置或取消房间管理员的返回
 */
public class RoomManagerOperationResp {
    public String result;
}
