/*
 * Holds a user record, one message record and an unread count, with nested types for the user's
 * tinfo and IP location data. The user's avatar is read through ServerUrls.resolveResUrl.
 */
package com.nb350.nbyb.bean.im;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 用户信息.
 */
public class im_custInfo {

    public UserBean user;
    public MsgBean msg;
    /**
     * Unread message count; as an int it reads 0 when never set.
     */
    public int _unreadMsgNum;

    public static class UserBean {
        public int id;
        public int ipid;
        public String loginname;
        public String domain;
        public String nick;
        public String roomnum;
        public int level;
        public int remindflag;
        public int status;
        public String remark;
        /**
         * Reference field, so it stays null until assigned; check it before iterating.
         */
        public List<Integer> roles;
        public TinfoBean tinfo;
        public String avatar;
        public String avataralt;
        public IpInfoBean ipInfo;
        public int registertype;
        public String reghref;
        public String regchannel;
        public int regactflag;
        public String invitecode;
        public boolean invFlag;
        public boolean partakeFlag;
        public String delsign;
        public String createtime;
        public String updatetime;
        public int robot;
        public int thirdstatus;

        /**
         * Returns the stored avatar after passing it through ServerUrls.resolveResUrl; the public
         * field itself still holds the unresolved value.
         */
        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }
    }

    public static class TinfoBean {
        public int level;
        public int cmtystatus;
        public int edustatus;
        public int applystatus;
        public int status;
    }

    public static class IpInfoBean {
        public String country;
        public String area;
        public String province;
        public String city;
        public String operator;
    }

    public static class MsgBean {
        public int id;
        public int uid;
        public int touid;
        public String time;
        public String text;
    }
}
