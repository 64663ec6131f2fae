/*
 * Bundle argument keys written by the session fragment factories and read back in initData.
 */
package com.nb350.nbyb.chat.keys;

public interface MessageKeys {
    // 【extra】session_type
    String MSG_TYPE = "msg_type";

    String GROUP_ID = "group_id";
    String TO_UID = "to_uid";
    String OUT_GROUP_BACK_TO_CLASS = "outGroupBackToClass";
}
