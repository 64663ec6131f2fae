package com.nortanex.nb350.imsdk.packet.body;

/**
 * 关闭直播通知
 */
public class LiveCloseNotif {
     /*
     {
         "uid": "1234566",
         "nick": "张三",
         "t": "0000000"
     }
     */

    public int uid;
    public String nick;
    /**
     * t is a long even though the sample above shows it quoted, as it also does uid.
     */
    public long t;
}
