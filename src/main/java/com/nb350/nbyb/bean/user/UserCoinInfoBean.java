/*
 * Holds the user's coin account under userinfo next to state; only the avatar is resolved through
 * ServerUrls.resolveResUrl when read.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

/**
 * 获取对应令牌的用户海贝明细
 */
public class UserCoinInfoBean {

    public String state;
    public UserInfoBean userinfo;

    public static class UserInfoBean {

        public String id;
        public String uid;
        public String nick;
        public String status;
        public String totalcoin;
        /**
         * coin, cny and freezecny are doubles and freecoin is a long, while totals such as
         * totalcoin, costcoin and withdrawcny are strings needing parsing before arithmetic.
         */
        public double coin;
        public long freecoin;
        public String costcoin;
        public String totaldevote;
        public String exp;
        public String createtime;
        public String updatetime;
        public String delsign;
        public String totalfreecoin;
        public String costfreecoin;
        private String avatar;
        /**
         * level is an int here, unlike levelRate and difexp, which are strings.
         */
        public int level;
        public String levelRate;
        public String difexp;
        public String totalcny;
        public double cny;
        public String withdrawcny;
        public double freezecny;

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
