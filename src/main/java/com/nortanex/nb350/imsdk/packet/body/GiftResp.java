/*
 * Gift reply body with an int result code and a message.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class GiftResp {
    // 0 成功，8 余额不足

    public int result;

    public java.lang.String msg;
}
