package com.nortanex.nb350.imsdk.packet.body;

/**
 * 开启直播
 */
public class LiveOpenReq {
    /**
     * 没有参数
     */
}
