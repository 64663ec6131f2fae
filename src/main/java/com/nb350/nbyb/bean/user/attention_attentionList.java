/*
 * Holds one page of followed entries: paging counters and flags at the top, and a list of ListBean
 * rows. All fields are public except each row's avatar, which is read through getAvatar so that it
 * passes through ServerUrls.resolveResUrl.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

public class attention_attentionList {

    public int totalRow;
    public int totalPage;
    public int pageNumber;
    public boolean firstPage;
    public boolean lastPage;
    public int pageSize;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int uid;
        public String aname;
        public String intro;
        /**
         * Private so that reads go through getAvatar, while setAvatar stores the raw value.
         */
        private String avatar;
        public int aid;
        public int teacheruid;
        public String remindflag;
        public String goodatname;
        public int orglevel;
        public String roomnum;      //直播间号
        public String roomtitle;
        public String nick;
        public String liveareaname;
        public String labelnames;
        public String status;
        public String openflag;
        public int fanscount;
        public String laststoptime;

        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
