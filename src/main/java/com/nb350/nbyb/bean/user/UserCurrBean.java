/*
 * Holds the current user's profile fields directly at the top level, with IP location in a nested
 * IpInfoBean. The avatar is stored raw by setAvatar and resolved through ServerUrls.resolveResUrl
 * on every getAvatar call.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 获取当前用户的通常资料
 */
public class UserCurrBean {

    public int id;
    public String domain;
    public String loginname;
    public String srcnick;
    public String nick;
    private String createtime;
    public String updatetime;
    public String status;
    private String avatar;
    public String thirdstatus;
    public String remindflag;
    private String avataralt;
    public String roomnum;
    public String ipid;
    public String invitecode;
    public IpInfoBean ipInfo;
    public List<String> roles;

    public int level;//用户等级

    /**
     * A primitive boolean, so it reads false whenever it was never set.
     */
    public boolean vip; //是否为vip会员

    public String expirDate;

    public String getAvatar() {
        return ServerUrls.resolveResUrl(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public static class IpInfoBean {

        public String country;
        public String area;
        public String city;
        public String province;
        public String operator;
    }

}
