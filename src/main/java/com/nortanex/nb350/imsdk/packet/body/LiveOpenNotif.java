package com.nortanex.nb350.imsdk.packet.body;

/**
 * 开启直播通知
 */
public class LiveOpenNotif {
     /*
    {
      "uid": "1234566",
      "nick": "张三",
      "t": "0000000",
      "flv": [
        "...",
        "..."
      ],
      "m3u8": "...",
      "imserver": "..."
    }
     */

    //uid
    public int uid;
    public String nick;
    public long t;
    /**
     * flv is an array of String arrays, while the sample shows flat strings.
     */
    public String[][] flv;
    public String m3u8;
    public String imserver;
}
