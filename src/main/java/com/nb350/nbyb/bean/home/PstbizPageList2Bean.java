/*
 * Holds one page of ranked entries: public paging fields plus a list of ListBean rows. Every row
 * field is public except avatar, whose getter returns ServerUrls.resolveResUrl of the stored text.
 */
package com.nb350.nbyb.bean.home;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

public class PstbizPageList2Bean {

    public int pageNumber;
    public int pageSize;
    public boolean firstPage;
    public boolean lastPage;
    public int totalRow;
    public int totalPage;
    /**
     * Public and null until assigned.
     */
    public List<ListBean> list;

    public static class ListBean {

        public int level;
        private String avatar;
        public int mediamode;
        public String nick;

        public double bizRanking;
        public int bizInt;

        public String bizStr;

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }
}
