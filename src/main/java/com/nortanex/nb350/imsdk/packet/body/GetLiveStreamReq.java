package com.nortanex.nb350.imsdk.packet.body;

/**
 * 拉流地址获取
 */
public class GetLiveStreamReq {
    /**
     * 没有参数
     */
}
