package com.nortanex.nb350.imsdk.packet.body;

/**
 * 开启直播应答
 */
public class LiveOpenResp {
    /*
    {
        "result":"0"
    }
     */
    // 结果 0-成功 其他错误
    public int result;
}
