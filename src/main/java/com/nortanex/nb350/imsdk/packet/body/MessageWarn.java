package com.nortanex.nb350.imsdk.packet.body;

/**
 * 消息告警
 */
public class MessageWarn {
     /*

    2.1消息告警
    type : 1
    消息说明 接受对方下发的消息

     {
         "code" : "错误码",
         "level" : 告警级别1:严重,2:一般,3:提示 ,
         "msg" : "告警描述"
     }
     */


    //错误码
    public int code;

    //告警级别1:严重,2:一般,3:提示
    public int level;

    //描述
    public String msg;
}
