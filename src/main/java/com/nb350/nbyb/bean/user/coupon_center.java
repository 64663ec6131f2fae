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
        public static class ListBean {
            private int type;
            private int usetype;
            private int cardmode;
            private double discount;
            private int wherevalue;
            private int wheretype;
            private int status;
            private int mode;
            private int usebizid;
            private String remark;
            private String descr;
            private String name;
            private String starttime;
            private String endtime;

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
}
