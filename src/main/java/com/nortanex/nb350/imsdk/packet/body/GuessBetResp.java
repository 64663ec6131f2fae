package com.nortanex.nb350.imsdk.packet.body;

/**
 * 竞猜下注应答
 */
public class GuessBetResp {
    // 0下注成功，其他为异常

    public int result;
    // 失败原因
    public String msg;
}
