package com.nb350.nbyb.bean.user;

import java.util.List;

/**
 * Coupon counts per status and one page of the coupons.
 */
public class coupon_center {
    private List<RebatenumBean> rebatenum;
    private PagaBean paga;

    public List<RebatenumBean> getRebatenum() {
        return rebatenum;
    }

    public PagaBean getPaga() {
        return paga;
    }

    /**
     * How many coupons the user has in one status (1 unused, 2 used, 3 expired).
     */
    public static class RebatenumBean {
        private int status;
        private int num;

        public int getStatus() {
            return status;
        }

        public int getNum() {
            return num;
        }
    }

    public static class PagaBean {
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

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
         * type 2 is a discount (discount = rate), 3 an amount off; cardmode 1 balance, 18 cow coins;
         * status 1 unused, 2 used, 3 expired.
         */
        public static class ListBean extends coupon_use.ListBean {
        }
    }
}
