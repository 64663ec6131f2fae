/*
 * Reply body whose result code is held as a String.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class HDResp {
    // 0点播失败
    // 1成功点播

    public String result;
}
