/*
 * Holds a room's uid, notice, placard and title as strings.
 */
package com.nb350.nbyb.bean.user;

/**
 * 获取房间信息
 */
public class UpdateRoomBean {

    public String uid;
    public String notice;
    public String placard;
    public String roomtitle;
}
