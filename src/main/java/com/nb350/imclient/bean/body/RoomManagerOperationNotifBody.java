/*
 * Notice that a manager was added or removed in a room or group, with the operation type, the user
 * and a timestamp.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.List;

/**
 * 管理员增加移除通知
 */
public class RoomManagerOperationNotifBody extends BaseBody {


    public String g; // 房间号或群号
    public String o; // 操作类型
    public User u; // 用户信息
    public String t; // 时间戳

    /**
     * User record. Level is a String here.
     */
    public static class User {
        public String i; // 用户id
        public String l; // 等级
        public String n; //昵称
        public List<String> r; // 角色
        public String m; // 勋章
        public String a; // 头像

        /**
         * Prints every field, quotes the strings and prints the role list through its own
         * toString. The output order differs from the declaration order, with a printed before r.
         */
        @Override
        public String toString() {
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
