/*
 * Request holder with one public string field and no logic.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 更新用户信息请求
 */
public class UpdateUserInfoReq {
    public String t;    // 类型
}
