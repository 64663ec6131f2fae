/*
 * Holds one page of ListBean rows with public paging fields. Each row field is public except
 * pictureurl, whose getter returns ServerUrls.resolveResUrl of the stored text.
 */
package com.nb350.nbyb.bean.home;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

public class video_videoList {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalRow;
    public int totalPage;
    public List<ListBean> list;
    public static class ListBean {
        public String id;
        public String title;
        public String descr;
        private String pictureurl;
        /**
         * commentcount, rating and praisedcount are Strings, while favoritecount and playcount are
         * numeric, so only the latter two can be used in arithmetic without parsing.
         */
        public String commentcount;
        public String rating;
        public String praisedcount;
        public int favoritecount;
        public long playcount;
        public String typecode;
        public String typecodename;
        public String uptime;


        public String getPictureurl() {
            return ServerUrls.resolveResUrl(pictureurl);
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }
    }
}
