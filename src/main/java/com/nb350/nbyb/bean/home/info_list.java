package com.nb350.nbyb.bean.home;

import java.util.List;

/**
 * A page of news titles for the home headline flipper.
 */
public class info_list {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
