package com.nortanex.nb350.imsdk.packet.body;

/**
 * 更新用户信息返回
 */
public class UpdateUserInfoResp {
}
