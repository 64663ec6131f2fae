/*
 * Holds one page of guesses a user joined; only the ListBean entries implement Serializable, so
 * Java serialization works for a single entry but not for the page wrapper.
 */
package com.nb350.nbyb.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 获取参与人竞猜列表
 */
public class GuessJoinListBean {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public int id;
        public String code;
        public String title;
        public double winrate;
        public String wincontent;
        public String losecontent;
        public int gtstatus;
        public String createtime;
        public String betcontent;
        /**
         * betcoin is a long while wincoin and winrate are doubles, so combining them mixes integer
         * and floating-point arithmetic.
         */
        public long betcoin;
        public int gtid;
        public String allcontent;
        public String roomnum;
        public String nick;
        public double wincoin;
    }
}
