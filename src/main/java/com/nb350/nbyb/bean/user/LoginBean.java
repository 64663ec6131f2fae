/*
 * Holds the login response: userinfo carries the account, which nests an IpInfoEntity and a
 * UserThirdEntity. Every class here implements Serializable because Java serialization of
 * LoginBean must also serialize each object it references. Both avatar fields are private and
 * resolved through ServerUrls.resolveResUrl on read.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.io.Serializable;
import java.util.List;

/**
 * 登录成功后的返回结果
 */
public class LoginBean implements Serializable {

    public UserInfoEntity userinfo;

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing fields makes previously serialized instances fail to deserialize.
     */
    public static class UserInfoEntity implements Serializable {

        public String id;
        public String domain;
        public String loginname;
        public String srcnick;
        public String nick;
        public String createtime;
        public String updatetime;
        public String status;
        private String avatar;
        public String registertype;
        public String thirdstatus;
        public String remindflag;
        public String avataralt;
        public String roomnum;
        public String ipid;
        public String invitecode;
        public IpInfoEntity ipInfo;
        public UserThirdEntity userThird;
        public String isNew;
        /**
         * Declared as List, so serialization succeeds only if the runtime list implementation is
         * itself serializable.
         */
        public List<String> roles;
        public String level;

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class IpInfoEntity implements Serializable {

        public String country;
        public String area;
        public String city;
        public String province;
        public String operator;
    }

    public static class UserThirdEntity implements Serializable {

        public String id;
        public String uid;
        public String openid;
        public String nick;
        public String sex;
        private String avatar;
        public String type;
        public String time;

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
