/*
 * One page of brokers as read: first and last page flags and a list of entries with name, logo,
 * description and link. There are only getters, and nothing here resolves or checks the values.
 */
package com.nb350.nbyb.bean.cmty;

import java.util.List;

/**
 * A page of brokers; logo is a path the caller resolves, openurl may be empty.
 */
public class cbo_brokerList {
    private boolean firstPage;
    private boolean lastPage;
    /**
     * Returned as stored, so it is null when never filled.
     */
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
        private String name;
        private String logo;
        private String descr;
        private String openurl;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescr() {
            return descr;
        }

        public String getOpenurl() {
            return openurl;
        }
    }
}
