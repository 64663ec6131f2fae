/*
 * Group text notice that holds a list of messages, so one notice can deliver several.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.List;

/**
 * 群文本消息通知
 */
public class GroupNotifBody extends BaseBody {

    public List<MsgBean> msg;

    /**
     * One message: a long id, its content, the sender, and a list of @-mentioned users that share
     * the F type.
     */
    public static class MsgBean {
        public long i; // 消息id
        public int d;
        public String c; // 消息内容
        public F f; // 发信人信息
        public List<F> at; // 被@人信息
        public String g; // 群组id
        public String hs;
        public String t; // 发送时间戳

        /**
         * Person record used for both the sender and the mentions. Level is an int and roles are a
         * string list.
         */
        public static class F {
            public String i; // userid
            public String n; // 昵称
            public String a; // 头像
            public int l; // 等级
            public List<String> r; // 角色
            public String m; // 勋章
        }
    }
}
