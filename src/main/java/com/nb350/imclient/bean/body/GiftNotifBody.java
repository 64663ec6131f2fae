/*
 * Gift notice made of the giving user, the receiving user, the gift and its count, each part a
 * nested class with public fields.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 礼物通知
 */
public class GiftNotifBody extends BaseBody {

    public UserBean u;
    public String hs;
    public ToUserBean tu;
    public GiftBean f;
    public Integer n;
    public String t;

    /**
     * Sender record. Its level is an Integer, so it can be null when the value is absent.
     */
    public static class UserBean {
        public String i; // 用户id
        public String a; // 头像
        public Integer l; // 等级
        public String n; // 昵称
        public String r; // 角色
        public String m; // 勋章
    }

    /**
     * Receiver record with the same fields as UserBean. Here level is a String, so the two classes
     * are not interchangeable.
     */
    public static class ToUserBean {
        public String i; // 用户id
        public String a; // 头像
        public String l; // 等级
        public String n; // 昵称
        public String r; // 角色
        public String m; // 勋章
    }

    public static class GiftBean {
        public Integer i; // 礼物id
        public String n; // 礼物名称
        public String s; // 样式
    }
}
