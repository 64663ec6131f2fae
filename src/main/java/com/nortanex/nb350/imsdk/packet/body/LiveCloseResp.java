/*
 * Reply body with an int result plus six further fields of mixed types.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 关闭直播应答
 */
public class LiveCloseResp {
    /*
    {
        "result":"0"
    }
     */

    // 结果 0-成功 其他错误
    public int result;
    public String fc;
    public long d;
    public String tc;
    public String mo;
    public String s;
    public String na;
}
