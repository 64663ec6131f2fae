package com.nortanex.nb350.imsdk.packet.body;

/**
 * 心跳
 */
public class HeartBeatReq {
}
