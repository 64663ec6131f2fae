/*
 * Data holder for a room-leave notification, with the leaving user nested as U. All fields are
 * public, and no method reads or checks them.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

/**
 * 收到离开房间通知的数据结构
 */
public class RoomLeaveNotif {

    public String t;        // 类型
    public String g;        // 房间id
    public U u;             // 离开的用户
    public long online;

    public static class U {
        public String i;            // 用户id
        public String n;            // 用户名称
        public String m;            // 用户勋章
        public int l;               // 用户等级
        public String a;            // 用户头像
        public List<String> r;      // 用户的角色列表
    }
}
