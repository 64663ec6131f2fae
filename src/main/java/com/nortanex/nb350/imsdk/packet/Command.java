/*
 * Defines the one-byte command codes for message types. Request codes are negative. Each response
 * or notification code found for a request is the positive mirror of that request's code. Some
 * notifications sit one below their response code: 115 sits below 116, 117 below 118, 104 below
 * 105, 106 below 107, 108 below 109 and 110 below 111. No two constants share a value. Every code
 * must fit a Java byte, from -128 to 127.
 */
package com.nortanex.nb350.imsdk.packet;

public interface Command {
    /*--------------[Msg Response]---------------*/

    byte MESSAGE_WARN = 1;

    /*--------------[Msg Request]---------------*/

    byte HAND_SHAKE_REQ = -127;
    /**
     * Paired with UPDATE_USER_INFO_RESP = 4.
     */
    byte UPDATE_USER_INFO_REQ = -4;

    // im 私聊请求
    byte IM_P2P_REQ = -45;

    // im 群聊请求
    byte IM_GROUP_REQ = -46;

    // 进入群聊
    byte IM_ENTER_GROUP_REQ = -43;

    // im 房间开麦请求
    byte LIVE_OPEN_REQ = -118;

    // im 房间闭麦请求
    byte LIVE_CLOSE_REQ = -116;

    // im 房间心跳请求
    byte LiVE_HEART_BEAT_REQ = -112;

    byte ROOM_INFO_REQ = -114;

    // im 获取直播流
    byte GET_LIVE_STREAM_REQ = -113;


    /**
     * -128 is Byte.MIN_VALUE. No positive 128 exists to pair with it, and no heartbeat response
     * code is declared.
     */
    byte HEART_BEAT_REQ = -128;
    byte ROOM_ENTER_REQ = -125;
    byte GROUP_REQ = -121;
    byte GIFT_REQ = -120;
    byte HD_REQ = -107;
    byte HD_OPER_REQ = -105;
    byte ROOM_MANAGER_OPERATION_REQ = -109;
    byte BAN_TALK_OPERATION_REQ = -111;
    byte GUESS_BET_REQ = -98;


    /*--------------[Msg Notif]---------------*/

    // im 私聊通知
    byte IM_P2P_NTF = 45;

    // im 群聊通知
    byte IM_GROUP_NTF = 46;


    // 大灯效果
    byte BIG_GIFT_NOTIF = 94;

    // 视频录制通知
    byte VIDEO_RECORD_NOTIF = 95;

    byte RECORD_LIST_NOTIF = 92;

    byte GUESS_UPDATE_NOTIF = 97;

    byte WITHDRAW_MSG_NOTIF = 90;


    // 点播相关

    // 其他人点播
    byte HD_NOTIF = 106;
    // 老师更新
    byte HD_TEACHER_UPDATE_NOTIF = 102;

    byte HD_USER_UPDATE_NOTIF = 103;

    // 点播人操作相关(转让提交结单叫停) 通知
    byte HD_OPER_NOTIF = 104;


    byte GIFT_NOTIF = 119;

    byte GROUP_NOTIF = 121;
    byte P2P_NOTIF = 122;

    /**
     * Mirrors ROOM_ENTER_REQ = -125.
     */
    byte ROOM_ENTER_RESP = 125;

    byte ROOM_LEAVE_NOTIF = 123;

    byte ROOM_ENTER_NOTIF = 124;


    // 关闭直播信息
    byte LIVE_CLOSE_NOTIF = 115;
    /**
     * Mirrors LIVE_CLOSE_REQ = -116. LIVE_CLOSE_NOTIF is this value minus one.
     */
    byte LIVE_CLOSE_RESP = 116;
    // 开启直播信息
    byte LIVE_OPEN_NOTIF = 117;
    byte LIVE_OPEN_RESP = 118;


    byte ROOM_INFO_RESP = 114;

    byte GET_LIVE_STREAM_RESP = 113;

    byte IM_ENTER_GROUP_RESP = 43;

    byte UPDATE_USER_INFO_RESP = 4;

    byte HAND_SHAKE_RESP = 127;
    byte GIFT_RESP = 120;

    byte HD_RESP = 107;

    byte HD_OPER_RESP = 105;

    byte ROOM_MANAGER_OPERATION_RESP = 109;

    /**
     * One below ROOM_MANAGER_OPERATION_RESP = 109.
     */
    byte ROOM_MANAGER_OPERATION_NOTIF = 108;

    /**
     * 禁言通知解禁
     */
    byte BAN_TALK_OPERATION_RESP = 111;

    /**
     * One below BAN_TALK_OPERATION_RESP = 111, and mirrors nothing on the request side.
     */
    byte BAN_TALK_OPERATION_NOTIF = 110;

    byte GUESS_BET_RESP = 98;

    /**
     * Mirrors LiVE_HEART_BEAT_REQ = -112. Keep the LiVE spelling when referencing it.
     */
    byte LiVE_HEART_BEAT_RESP = 112;
}
