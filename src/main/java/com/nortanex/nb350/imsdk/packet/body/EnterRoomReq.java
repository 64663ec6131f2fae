/*
 * Request body with two int fields and a debug string form.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 群房间进入
 */
public class EnterRoomReq {
    //群号
    public int g;
   //频道id
    public int c;

    @Override
    public String toString() {
        // g is quoted although it is an int, so g=5, c=2 prints EnterRoomReq{g='5', c=2}.
        return "EnterRoomReq{" +
                "g='" + g + '\'' +
                ", c=" + c +
                '}';
    }
}
