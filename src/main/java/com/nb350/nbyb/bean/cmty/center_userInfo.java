package com.nb350.nbyb.bean.cmty;

/**
 * A user's homepage header; avatar is a path the caller resolves.
 */
public class center_userInfo {
    private String nick;
    private String avatar;
    private int level;
    private String sign;

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getSign() {
        return sign;
    }
}
