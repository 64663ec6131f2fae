/*
 * Holds gift-income results: teachergains wraps the page metadata and its list of ListBean
 * entries, next to state and totalQuery at the top level. Only each entry's avatar is resolved
 * through ServerUrls.resolveResUrl when read.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 获取送收益礼物列表
 */
public class TeacherGainListBean {

    public String state;
    public TeacherGainsBean teachergains;
    public double totalQuery;

    public static class TeacherGainsBean {

        public int pageSize;
        public int pageNumber;
        public int totalPage;
        public int totalRow;
        public boolean firstPage;
        public boolean lastPage;

        public List<ListBean> list;

    }

    public static class ListBean {

        public int id;
        public int uid;
        public String name;
        public int gifttype;
        /**
         * num is a long and addtcoin a double, so counts and amounts use different numeric types.
         */
        public long num;
        public String createtime;
        public String nick;
        public double addtcoin;
        private String avatar;

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
