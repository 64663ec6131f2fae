/*
 * Holds the sign-in result with the same fields as UserGetSignBean, except that status is a String
 * here.
 */
package com.nb350.nbyb.bean.user;

/**
 * 用户签到接口
 */
public class UserSignBean {

    public String id;
    public String uid;
    public String period;
    public String addcoin;
    public long addexp;
    public long addfreecoin;
    public String status;
}
