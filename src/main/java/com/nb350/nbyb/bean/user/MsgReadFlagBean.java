/*
 * Holds three unread counters as ints and implements Serializable for Java serialization.
 */
package com.nb350.nbyb.bean.user;

import java.io.Serializable;

/**
 * 获取未读消息数量
 */
public class MsgReadFlagBean implements Serializable {

    public int innercount;
    public int noticecount;
    public int syscount;

}
