package com.nb350.nbyb.old.user.multiList;

/**
 * 用户->状态栏
 */
public class UserHeaderData {

    /** 用户是否登录？未登录显示不一样 */
    public boolean loggedIn;

    /** 今天是否签到了 */
    public boolean signedToday;

    /** 头像 */
    public String avatarUrl;

    /** 昵称 */
    public String nickname;

    /** 等级 */
    public int levelIndex;

    /** 牛牛币 */
    public double coinCount;

    /** 牛豆 */
    public double ballCount;

}
