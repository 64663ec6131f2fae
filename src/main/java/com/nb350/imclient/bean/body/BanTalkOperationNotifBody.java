/*
 * Carries a ban-talk notice as public fields: the target group or room, the operation type, the
 * affected user, and a description with a timestamp.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.List;

/**
 * 管理员禁言通知
 */
public class BanTalkOperationNotifBody extends BaseBody {

    public String g; // 消息发送对象（群组或直播间）
    public String o; // 操作类型
    public User u; // 用户信息
    public String d; // 详细描述
    public String t; // 时间戳

    /**
     * Nested user record. Its level is kept as a String, unlike the int level in the room enter
     * and leave bodies.
     */
    public static class User {
        public String i; // userid
        public String l; // 等级
        public String n; // 昵称
        public String a; // 头像
        public List<String> r; // 角色
        public String m; // 勋章

        /**
         * Lists every field, wraps the string fields in single quotes and prints the role list
         * through its own toString.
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
