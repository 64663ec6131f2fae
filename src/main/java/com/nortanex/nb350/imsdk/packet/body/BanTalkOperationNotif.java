/*
 * Body of a ban or unban notice: a group, an operation flag, a time, the affected user and
 * details, all held as text apart from the user object.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

/**
 * 权限分配
 */
public class BanTalkOperationNotif {
    /**
     * Nested holder for the affected user. Its r list holds String entries.
     */
    public static class User {
        // 被禁言/解禁用户id

        public String i;
        // 被禁言/解禁用户等级

        public String l;


        // 被禁言/解禁用户昵称

        public String n;
        // 被禁言/解禁用户头像

        public String a;
        // 被禁言/解禁用户权限对象

        public List<String> r;

        public String m;

        /**
         * Prints every field. A null String appears as 'null' inside quotes, and a null r prints
         * as bare null.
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

    // 群组id

    public String g;
    // 1为禁言，0为解禁
    public String o;
    // 操作时间

    public String t;
    // 被操作用户信息

    public User u;
    // 操作详情

    public String d;
}
