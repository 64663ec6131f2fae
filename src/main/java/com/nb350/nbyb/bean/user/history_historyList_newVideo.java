/*
 * Holds one page of history rows with the same string paging values as history_historyList_live,
 * and both the page and its rows implement Serializable.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.io.Serializable;
import java.util.List;

public class history_historyList_newVideo implements Serializable {

    public String totalRow;
    public String totalPage;
    public String pageNumber;
    public boolean firstPage;
    public boolean lastPage;
    public String pageSize;
    public List<ListBean> list;

    public static class ListBean implements Serializable{

        public String id;
        public String status;
        public String name;
        public String createtime;
        public String mediaid;
        public String title;
        /**
         * Private so reads go through getPictureurl and resolveResUrl, while setPictureurl stores
         * the raw value.
         */
        private String pictureurl;
        public String playcount;

        public String getPictureurl() {
            return ServerUrls.resolveResUrl(pictureurl);
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }
    }
}
