package com.nortanex.nb350.imsdk.packet.body;

/**
 * 直播心跳
 */
public class LiveHeartBeatReq {
    /**
     * 没有参数
     */
}
