/*
 * One page of groups listed by the platform, with paging counters and per-group join and
 * application status.
 */
package com.nb350.nbyb.bean.im;

import java.util.List;

public class im_platformGList {

    /**
     * 当前页是首页.
     */
    public boolean firstPage;

    /**
     * 当前页是尾页.
     */
    public boolean lastPage;

    /**
     * 当前页的页号.
     */
    public int pageNumber;

    /**
     * page size (max rows per page).
     */
    public int pageSize;

    /**
     * total pages.
     */
    public int totalPage;

    /**
     * total rows.
     */
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean {
        public int id;
        /**
         * joinnum is a long here, unlike the int joinnum in im_gInfo.
         */
        public long joinnum;
        public int jointype;
        public String name;
        /**
         * Unlike the sibling beans, no getter resolves this avatar, so it is used as stored.
         */
        public String avatar;
        public String nick;
        /**
         * 申请状态
         */
        public int applystatus;

        public int joinstatus;
    }
}
