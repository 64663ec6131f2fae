package com.nb350.nbyb.bean.common;

import java.util.List;

/**
 * Hot search words.
 */
public class search_hotList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * type picks what a tap opens (room, video, web url, course, album, community); bizint is its id.
     */
    public static class ListBean {
        private String searchkey;
        private int type;
        private int bizint;
        private String url;

        public String getSearchkey() {
            return searchkey;
        }

        public int getType() {
            return type;
        }

        public int getBizint() {
            return bizint;
        }

        public String getUrl() {
            return url;
        }
    }
}
