/*
 * Models one page of a paged list: the outer class holds the page position and totals, and the
 * nested ListBean holds one row per item. Values enter only through setters and leave through
 * getters. No method checks that pageNumber, pageSize, totalPage, totalRow, firstPage and lastPage
 * agree with each other or with the list length. The one piece of behaviour is in
 * ListBean.getCover, which passes the stored cover through ServerUrls.resolveResUrl on every read,
 * so the stored and returned cover values can differ.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 课程列表实体类（课程页面获取来的实体类）
 */
public class edu_cList {

    /**
     * Holds the rows of this page and stays null until setList runs, so code that iterates it must
     * check for null first. getList returns this same list, so edits made to the returned list
     * change this object.
     */
    private List<ListBean> list;
    /**
     * Page position and size are plain ints that read 0 if never set, and none is derived from
     * another; for example, totalPage is not computed from totalRow and pageSize.
     */
    private int pageNumber;
    private int pageSize;
    private int totalPage;
    private int totalRow;
    /**
     * The boundary flags default to false, so an object whose flags were never set reports itself
     * as neither the first page nor the last.
     */
    private boolean firstPage;
    private boolean lastPage;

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
     * One row of the page. Every field is a flat value, and cover is the only field whose getter
     * changes the stored value before returning it.
     */
    public static class ListBean {
        /**
         * Json元素名	描述	数据类型
         * chnum	课程章节数量	int
         * chtypeview	0:需要完成上一节，才能学习下一节1:不需要完成上一节，就可以学习下一节	int
         * cindex	课程排序	int
         * coinmode	0：人民币1：金币	int
         * cover	课程封面图地址	String
         * createtime	创建时间	String
         * forever	永久有效	int
         * id	课程主表id	int
         * introimg	课程介绍小图url	String
         * introtext	课程介绍简述文本	String
         * lid	直播厅id	int
         * lname	直播厅名称	String
         * mcode	教师编号	String
         * period	有效期值	int
         * periodtype	有效期类型	int
         * prize	课程金额	Double
         * prizeview	对外显示的课程金额	Double
         * remark	备注	String
         * status	状态	int
         * subscribe	用户是否已经订阅	int
         * title	课程标题	String
         * tpcode	课程分类	String
         * tpname	课程分类名称	String
         * updatetime	修改时间	String
         */


        private int chnum;
        /**
         * Stored as an int rather than a boolean, so values other than 0 and 1 pass through
         * unchanged.
         */
        private int chtypeview;
        private int cindex;
        private int coinmode;
        /**
         * Holds the raw value exactly as passed to setCover; getCover returns a resolved form
         * rather than this field.
         */
        private String cover;
        /**
         * Timestamps are kept as plain strings, so nothing here parses them or handles time zones,
         * and any comparison between them is by text.
         */
        private String createtime;
        private int forever;
        private int id;
        private String introimg;
        private String introtext;
        private int lid;
        private String lname;
        private String mcode;
        private int period;
        private int periodtype;
        /**
         * Prices are primitive doubles, so a missing value reads 0.0 rather than null, and binary
         * rounding applies: adding 0.1 and 0.2 gives 0.30000000000000004.
         */
        private double prize;
        private double prizeview;
        private String remark;
        private int status;
        private int subscribe;
        private String title;
        private String tpcode;
        private String tpname;
        private String updatetime;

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

        /**
         * Calls ServerUrls.resolveResUrl on every read rather than storing the result, so a cover
         * set later is still resolved. Passing the returned value back into setCover would resolve
         * an already resolved value on the next read.
         */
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

        /**
         * Returned as stored, without the resolveResUrl step that getCover applies, so callers who
         * want that form for this image must apply the step themselves.
         */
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

        public String getMcode() {
            return mcode;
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

        public void setMcode(String mcode) {
            this.mcode = mcode;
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
