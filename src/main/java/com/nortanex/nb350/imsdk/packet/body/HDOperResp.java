/*
 * Reply body whose result is a String, so compare it with equals rather than ==.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class HDOperResp {
    // 1操作成功,0 oper过程出错
    public String result;
}
