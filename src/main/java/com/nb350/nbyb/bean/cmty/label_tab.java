package com.nb350.nbyb.bean.cmty;

import java.util.List;

/**
 * Teacher list tabs: each names a category code and the pstcode of its list.
 */
public class label_tab {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String code;
        private String pstcode;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getPstcode() {
            return pstcode;
        }
    }
}
