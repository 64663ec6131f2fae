/*
 * Models one page of results: the outer class carries the paging figures and a list of ListBean
 * rows, and each row carries the fields of one item, including prices held as double. Every field
 * is private behind a getter and setter that store or return it unchanged. The exception is the
 * cover getter on each row, which routes the stored value through ServerUrls.resolveResUrl.
 * Nothing here computes or cross-checks the paging figures, so they are exactly what the caller
 * set.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

public class edu_roomCPage {

    /**
     * The six paging fields are independent. Setting pageNumber does not update firstPage or
     * lastPage, and totalPage is not derived from totalRow and pageSize. Readers get only what was
     * stored, which is 0 or false before any setter runs.
     */
    private int pageNumber;
    private int pageSize;
    private boolean firstPage;
    private boolean lastPage;
    private int totalRow;
    private int totalPage;
    /**
     * Null until setList runs. setList keeps the reference it receives and getList hands that same
     * reference back, so adding to or clearing the returned list changes this page's contents. An
     * empty list and a null list are distinct states.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * Declared static, so rows can be built on their own with new edu_roomCPage.ListBean() and
     * keep no link to any page object.
     */
    public static class ListBean {

        private int id;
        private String title;
        /**
         * Stored raw. getCover applies resolveResUrl on each call rather than once at set time, so
         * the result is whatever resolveResUrl yields at the moment of reading.
         */
        private String cover;
        private int lid;
        private String lname;
        /**
         * Kept as plain strings with no parsing or format check here, so any text, null included,
         * is accepted.
         */
        private String createtime;
        private String updatetime;
        private int status;
        private String remark;
        private String introimg;
        private String introappimg;
        private String introtext;
        private String seotitle;
        private String seokeywords;
        private String seodescription;
        /**
         * The three prices are binary doubles, so a decimal amount such as 0.1 is held only
         * approximately, and sums or equality tests on them carry that rounding.
         */
        private double prize;
        private double originalprize;
        private double prizeview;
        /**
         * These int fields take any value the setter receives, negatives included. There is no
         * range or allowed-value check, and an unset one reads as 0.
         */
        private int coinmode;
        private int subscribe;
        private int chnum;
        private int chtypeview;
        /**
         * tpcode and tpname are set separately, and nothing keeps them matched to each other.
         */
        private String tpcode;
        private String tpname;
        private int cindex;
        private int forever;
        private int period;
        private int periodtype;

        public int getChnum() {
            return chnum;
        }

        public int getChtypeview() {
            return chtypeview;
        }

        public int getCindex() {
            return cindex;
        }

        public int getCoinmode() {
            return coinmode;
        }

        public String getCover() {
            return ServerUrls.resolveResUrl(cover);
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getForever() {
            return forever;
        }

        public int getId() {
            return id;
        }

        public String getIntroappimg() {
            return introappimg;
        }

        public String getIntroimg() {
            return introimg;
        }

        public String getIntrotext() {
            return introtext;
        }

        public int getLid() {
            return lid;
        }

        public String getLname() {
            return lname;
        }

        public double getOriginalprize() {
            return originalprize;
        }

        public int getPeriod() {
            return period;
        }

        public int getPeriodtype() {
            return periodtype;
        }

        public double getPrize() {
            return prize;
        }

        public double getPrizeview() {
            return prizeview;
        }

        public String getRemark() {
            return remark;
        }

        public String getSeodescription() {
            return seodescription;
        }

        public String getSeokeywords() {
            return seokeywords;
        }

        public String getSeotitle() {
            return seotitle;
        }

        public int getStatus() {
            return status;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public String getTitle() {
            return title;
        }

        public String getTpcode() {
            return tpcode;
        }

        public String getTpname() {
            return tpname;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setChnum(int chnum) {
            this.chnum = chnum;
        }

        public void setChtypeview(int chtypeview) {
            this.chtypeview = chtypeview;
        }

        public void setCindex(int cindex) {
            this.cindex = cindex;
        }

        public void setCoinmode(int coinmode) {
            this.coinmode = coinmode;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setForever(int forever) {
            this.forever = forever;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroappimg(String introappimg) {
            this.introappimg = introappimg;
        }

        public void setIntroimg(String introimg) {
            this.introimg = introimg;
        }

        public void setIntrotext(String introtext) {
            this.introtext = introtext;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public void setOriginalprize(double originalprize) {
            this.originalprize = originalprize;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPeriodtype(int periodtype) {
            this.periodtype = periodtype;
        }

        public void setPrize(double prize) {
            this.prize = prize;
        }

        public void setPrizeview(double prizeview) {
            this.prizeview = prizeview;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSeodescription(String seodescription) {
            this.seodescription = seodescription;
        }

        public void setSeokeywords(String seokeywords) {
            this.seokeywords = seokeywords;
        }

        public void setSeotitle(String seotitle) {
            this.seotitle = seotitle;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubscribe(int subscribe) {
            this.subscribe = subscribe;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTpcode(String tpcode) {
            this.tpcode = tpcode;
        }

        public void setTpname(String tpname) {
            this.tpname = tpname;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
