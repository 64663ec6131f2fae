/*
 * One page of a teacher's courses with first and last page flags. Each entry has an id, title and
 * cover, plus the chnum and subscribe numbers.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * A page of a teacher's courses.
 */
public class edu_tCourseList {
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
        private int chnum;
        private int subscribe;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            // Resolved through ServerUrls on each call, so a null or empty cover gives "" rather
            // than null.
            return ServerUrls.resolveResUrl(cover);
        }

        public int getChnum() {
            return chnum;
        }

        public int getSubscribe() {
            return subscribe;
        }
    }
}
