/*
 * Holds one page of guesses as ListBean entries; only the entries implement Serializable, the page
 * wrapper does not.
 */
package com.nb350.nbyb.bean.user;

import java.io.Serializable;
import java.util.List;

public class GuessOwnListBean {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public int id;
        public int gid;
        public String code;
        public String title;
        public double winrate;
        public String wincontent;
        public String losecontent;
        public int autoflag;
        public int status;
        /**
         * totalrecord and totalcoin are longs, so large counts fit without int overflow.
         */
        public long totalrecord;
        public long totalcoin;
        public String createtime;
        public String updatetime;
        public String allcontent;
    }
}
