/*
 * One page of group join applications: paging counters plus a list of entries, whose avatar getter
 * resolves through ServerUrls.
 */
package com.nb350.nbyb.bean.im;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

public class im_gApplyList {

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

    /**
     * Rows of the current page that the counters above describe.
     */
    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public int groupid;
        public int type;
        public int status;
        public String avatar;
        public String nick;
        public int level;
        public String createtime;
        public String applycontent;

        /**
         * Resolves the raw avatar field through ServerUrls.resolveResUrl; read the field directly
         * for the unresolved value.
         */
        public String getAvatar() {
            return ServerUrls.resolveResUrl(avatar);
        }
    }
}
