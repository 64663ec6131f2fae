/*
 * Holds one page of coin detail records: page metadata plus a list of ListBean entries.
 */
package com.nb350.nbyb.bean.user;

import java.util.List;

/**
 * 海贝明细结果
 */
public class GetCoinDetailBean {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String uid;
        public String coinmode;
        public String coinflag;
        public String num;
        public String remark;
        public String robotpay;
        public String adddevote;
        public String addexp;
        /**
         * coin, freecoin and cny are doubles while num, rebatecoin and the other amounts are
         * strings, so only these three can be summed without parsing.
         */
        public double coin;
        public double freecoin;
        public String bizid;
        public String type;
        public double cny;
        public String rebatecoin;
        public String createtime;
        public String updatetime;
    }
}
