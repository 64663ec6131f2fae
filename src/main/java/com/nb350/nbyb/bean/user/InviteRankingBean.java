/*
 * Combines the caller's own rank in myrank with one page of ranking entries in page, whose list
 * holds ListBean items.
 */
package com.nb350.nbyb.bean.user;

import java.util.List;

/**
 * 获取排行榜
 */
public class InviteRankingBean {

    public myrankBean myrank;
    public PageBean page;

    /**
     * Has the same field set as ListBean but is a distinct class, so code handling page entries
     * does not accept myrank without conversion.
     */
    public static class myrankBean {

        public String id;
        public String uid;
        public int invitetotal;
        public String loginname;
        public String nick;
        public String level;
        private String avatar;
        public int rankindex;
    }

    public static class PageBean {

        public boolean firstPage;
        public boolean lastPage;
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;

        public List<ListBean> list;
    }

    public static class ListBean {

        public String id;
        public String uid;
        public int invitetotal;
        public String loginname;
        public String nick;
        public String level;
        private String avatar;

        /**
         * Returns the stored avatar exactly as set, with no ServerUrls resolution applied.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Declared after the accessors but an ordinary public field like the rest.
         */
        public int rankindex;
    }
}
