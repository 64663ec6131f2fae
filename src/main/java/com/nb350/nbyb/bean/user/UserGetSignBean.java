/*
 * Holds sign-in info; status is an int here, while addexp and addfreecoin are longs.
 */
package com.nb350.nbyb.bean.user;

/**
 * 获取签到信息
 */
public class UserGetSignBean {

    public String id;
    public String uid;
    public String period;
    public String addcoin;
    public long addexp;
    public long addfreecoin;
    public int status;
}
