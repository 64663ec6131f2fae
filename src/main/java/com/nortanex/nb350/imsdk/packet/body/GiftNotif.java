/*
 * Gift notice body. It nests receiver, sender and gift holders and adds a time, a count and an hs
 * string.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

public class GiftNotif {

    public String hs;
    // 接收者信息
    public ToUserBean tu;
    // 赠送礼物时间 yyyy-MM-dd hh:mm:ss
    public String t;
    // 发送者信息
    public UserBean u;
    // 当前礼物数量
    public Integer n;
    // 礼物信息
    public GiftBean f;

    /**
     * Receiver fields. Here l is a String, and r holds Integer entries.
     */
    public static class ToUserBean {
        public String a;
        public String n;
        public String i;
        public String l;
        public String m;
        public List<Integer> r;
    }

    /**
     * Same field names as ToUserBean, but l is a boxed Integer here, so the two types are not
     * interchangeable.
     */
    public static class UserBean {
        public String a;
        public String n;
        public String i;
        /**
         * Boxed, so it may stay null, and auto-unboxing a null throws NullPointerException.
         */
        public Integer l;
        public List<Integer> r;
        public String m;
    }

    public static class GiftBean {
        public String s;
        public String n;
        public Integer i;
    }
}
