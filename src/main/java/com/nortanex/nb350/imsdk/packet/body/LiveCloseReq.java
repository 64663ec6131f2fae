package com.nortanex.nb350.imsdk.packet.body;

/**
 * 关闭直播
 */
public class LiveCloseReq {
    /**
     *没有参数
     */
}
