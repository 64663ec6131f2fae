/*
 * Data holder for a room-manager change notification, whose nested User carries the acting user's
 * details. Only User adds behaviour: a toString that prints every field and puts the string ones
 * in quotes.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

/**
 * 房间管理员变更通知
 */
public class RoomManagerOperationNotif {

    public String t;    // 类型
    public String g;    // 房间id
    public String o;    // 操作
    public User u;

    public static class User {
        public String i;       // 操作用户id
        public String l;       // 操作用户等级
        public String n;       // 操作用户名称
        public String a;       // 操作用户头像
        public List<String> r;    // 操作用户的所有角色列表
        public String m;       // 操作用户的当前勋章

        @Override
        public String toString() {
            // Null fields print as the text null inside the quotes, and the role list r is printed
            // through the list's own toString.
            return "User{" +
                    "i='" + i + '\'' +
                    ", l='" + l + '\'' +
                    ", n='" + n + '\'' +
                    ", a='" + a + '\'' +
                    ", r=" + r +
                    ", m='" + m + '\'' +
                    '}';
        }
    }
}
