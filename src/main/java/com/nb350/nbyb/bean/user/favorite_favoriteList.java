/*
 * Holds one page of list results: paging counters and flags plus ListBean rows. Row fields are
 * public except pictureurl. That field is private so reads go through getPictureurl and
 * ServerUrls.resolveResUrl, while setPictureurl keeps the raw value.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

public class favorite_favoriteList {

    public int totalRow;
    public int totalPage;
    public int pageNumber;
    public boolean firstPage;
    public boolean lastPage;
    public int pageSize;
    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String videoid;
        public String name;
        public String title;
        private String pictureurl;
        public String playcount;
        public String status;
        public String uptime;

        public String getPictureurl() {
            return ServerUrls.resolveResUrl(pictureurl);
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }
    }
}
