package com.nb350.nbyb.bean.cmty;

import java.util.List;

/**
 * A page of a teacher's communities; cover is a path the caller resolves.
 */
public class cmty_toTList {
    private int totalRow;
    private boolean firstPage;
    private boolean lastPage;
    private List<ListBean> list;

    public int getTotalRow() {
        return totalRow;
    }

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
        private String name;
        private String cover;
        private int usernum;
        private int dynamicnum;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public int getUsernum() {
            return usernum;
        }

        public int getDynamicnum() {
            return dynamicnum;
        }
    }
}
