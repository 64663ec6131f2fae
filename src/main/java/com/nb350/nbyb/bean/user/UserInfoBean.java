/*
 * Holds profile data under userinfo next to state; the nested UserinfoBean keeps industry,
 * position and income alongside industryName, positionName and incomeName, plus a list of areas.
 * Only the avatar is resolved through ServerUrls.resolveResUrl when read.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 获取用户资料信息
 */
public class UserInfoBean {

    public String state;
    public UserinfoBean userinfo;


    /**
     * Named UserinfoBean, which differs from the top-level UserInfoBean only by letter case, so
     * references must match case exactly.
     */
    public static class UserinfoBean {

        public String id;
        public String uid;
        public String nick;
        public String realname;
        public String sex;
        public String area;
        public String email;
        public String validemail;
        public String industry;
        public String idcode;
        public String validphone;
        public String phone;
        public String hobby;
        public String sign;
        public String birthday;
        public String position;
        public String createtime;
        public String updatetime;
        private String avatar;
        public String loginname;
        public String incomeName; //收入
        public String income;
        public String industryName; //行业
        public String positionName;//职业
        public List<String> areas;

        public String msgpushtime; //系统消息

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
