package com.nortanex.nb350.imsdk.packet.body;

/**
 * 直播心跳
 */
public class LiveHeartBeatResp {
    // 结果 0-成功 其他错误
    public int result;
}
