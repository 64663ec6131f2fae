/*
 * Holds one page of history rows with paging values and flags. Both the page and its rows
 * implement Serializable, so a page can be serialized whole as long as its List object is
 * serializable.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.io.Serializable;
import java.util.List;

public class history_historyList_live implements Serializable {

    /**
     * Paging counts here are strings, unlike the int counters in attention_attentionList and
     * favorite_favoriteList, so callers must parse them.
     */
    public String totalRow;
    public String totalPage;
    public String pageNumber;
    public boolean firstPage;
    public boolean lastPage;
    public String pageSize;
    public List<ListBean> list;

    public static class ListBean implements Serializable{

        public String tid;
        public String roomnum;  //直播间号
        public String roomtitle;
        public String liveareacode;
        public String liveareaname;
        public String openflag;
        public String goodatcode;
        public String goodatname;
        public String createtime;
        public String status;
        public String liveNum;
        /**
         * Private so reads go through getCover, which resolves it, while setCover keeps the raw
         * value.
         */
        private String cover;

        public String attenstatus;
        public String nick;

        public String getCover() {
            return ServerUrls.resolveResUrl(cover);
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
