/*
 * Holds one page of ListBean rows, with paging figures and rows as public fields, and both classes
 * are Serializable. In each row only cover is private, and getCover returns
 * ServerUrls.resolveResUrl of the stored text.
 */
package com.nb350.nbyb.bean.home;

import com.nb350.nbyb.api.params.ServerUrls;

import java.io.Serializable;
import java.util.List;

public class room_roomList implements Serializable {

    public int pageNumber;
    public int pageSize;
    public boolean firstPage;
    public boolean lastPage;
    public int totalRow;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public String id;
        public String uid;
        public String nick;
        public String roomtitle;
        private String cover;
        public int onlinecount;
        public String liveareaname;
        public String goodatname;
        /**
         * openflag is a String here, so callers compare text rather than numbers, and it may be
         * null.
         */
        public String openflag;
        public String liveareacode;
        public String goodatcode;
        public int fanscount;


        public String getCover() {
            return ServerUrls.resolveResUrl(cover);

        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
