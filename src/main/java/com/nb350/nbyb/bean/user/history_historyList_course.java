/*
 * One page of watched courses with paging flags. Each entry carries id, title, cover, tpname,
 * lname, chnum and createtime, all read-only.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * A page of the courses the user has watched.
 */
public class history_historyList_course {
    private boolean firstPage;
    private boolean lastPage;
    private List<ListBean> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String cover;
        private String tpname;
        private String lname;
        private int chnum;
        private String createtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            // Resolved on each read against the resource server set in prefs; "img/a.png" gets a
            // slash put between the server and the path.
            return ServerUrls.resolveResUrl(cover);
        }

        public String getTpname() {
            return tpname;
        }

        public String getLname() {
            return lname;
        }

        public int getChnum() {
            return chnum;
        }

        /**
         * Returned as the raw string, not parsed to a date.
         */
        public String getCreatetime() {
            return createtime;
        }
    }
}
