/*
 * One page of coupons with paging flags and a total row count. ListBean holds one coupon's codes,
 * amounts, status, times and texts as read, with getters only. The page entries in coupon_center
 * extend ListBean, so both lists share this shape.
 */
package com.nb350.nbyb.bean.user;

import java.util.List;

/**
 * A page of the coupons the user can apply to an order; fields as in coupon_center.
 */
public class coupon_use {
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

    /**
     * Serializable, so a whole coupon can be handed on through Java serialization, for example in
     * an Intent extra or a Bundle.
     */
    public static class ListBean implements java.io.Serializable {
        private int id;
        private int type;
        private int usetype;
        private int cardmode;
        /**
         * A double, so a rate or an amount keeps its fraction as sent.
         */
        private double discount;
        private int wherevalue;
        private int wheretype;
        /**
         * The raw status code; nothing here maps it to text.
         */
        private int status;
        private int mode;
        private int usebizid;
        private String remark;
        private String descr;
        private String name;
        /**
         * Start and end times stay strings; nothing here parses or compares them.
         */
        private String starttime;
        private String endtime;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getUsetype() {
            return usetype;
        }

        public int getCardmode() {
            return cardmode;
        }

        public double getDiscount() {
            return discount;
        }

        public int getWherevalue() {
            return wherevalue;
        }

        public int getWheretype() {
            return wheretype;
        }

        public int getStatus() {
            return status;
        }

        public int getMode() {
            return mode;
        }

        public int getUsebizid() {
            return usebizid;
        }

        public String getRemark() {
            return remark;
        }

        public String getDescr() {
            return descr;
        }

        public String getName() {
            return name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
