/*
 * Notice that a user entered a group or room, with the user record and the online count as a long.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.List;

/**
 * 群(直播间)新人进入通知
 */
public class RoomEnterNotifBody extends BaseBody {

    public String t;
    public String g; // 群组id
    public U u; // 用户信息
    public long online; // 在线用户

    /**
     * User record. Its fields match RoomLeaveNotifBody.U, but it is a separate class.
     */
    public static class U {
        public String i; // 用户id
        public String a; // 头像
        public int l; // 等级
        public String n; // 昵称
        public List<String> r;
        public String m; // 勋章
    }
}
