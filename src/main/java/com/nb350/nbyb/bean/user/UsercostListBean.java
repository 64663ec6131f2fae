/*
 * Holds gift records under usercosts, which wraps page metadata and its list of ListBean entries,
 * next to state at the top level.
 */
package com.nb350.nbyb.bean.user;

import java.util.List;

/**
 * 获取收货人礼物列表
 */
public class UsercostListBean {

    public String state;
    public UsercostsBean usercosts;

    public static class UsercostsBean {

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
        public String roomnum;
        public String nick;
        public String name;
        /**
         * num is a long, while id and gifttype are ints.
         */
        public long num;
        public String createtime;
        private String avatar;
        public int gifttype;
        private String giftimg;
    }
}
