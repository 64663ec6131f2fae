/*
 * One page of users with paging counters; each entry carries application and join status plus a
 * boolean named _isChecked.
 */
package com.nb350.nbyb.bean.im;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 用户分页列表.
 */
public class im_userlist {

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
        public int uid;
        public int level;
        public String avatar;
        public String nick;

        /**
         * 申请状态
         */
        public int applystatus;

        /**
         * 入群状态
         */
        public int joinstatus;

        /**
         * Boolean that reads false until something assigns it.
         */
        public boolean _isChecked;

        /**
         * Resolves the avatar through ServerUrls.resolveResUrl each time it is called.
         */
        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }
    }
}
