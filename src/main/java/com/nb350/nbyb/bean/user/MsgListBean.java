/*
 * Holds one page of system messages as ListBean entries.
 */
package com.nb350.nbyb.bean.user;

import java.util.List;

/**
 * 系统消息列表
 */
public class MsgListBean {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean {

        public int id;
        /**
         * readstatus, status, readid and type are ints, so they compare directly without the
         * parsing that string-typed fields need.
         */
        public int readstatus;
        public int status;
        public int readid;
        public String title;
        public String msg;
        public String msgurl;
        public int type;
        public String createtime;
        public String updatetime;
    }
}
