/*
 * Carries one page of rows plus its paging counters, in the same shape as cbo_centerDynList. Its
 * own ListBean row type has fewer fields: it has no level, avatar, roomnum, labelnames or
 * labelcodes. Data only moves in through setters and out through getters, and nothing derives,
 * checks or copies any value. Agreement between the counters and the list is therefore up to
 * whoever fills the object, and unset fields read as 0, false or null.
 */
package com.nb350.nbyb.bean.cmty;

import java.util.List;

public class cbo_dynList {

    /**
     * pageNumber and totalPage are not bounded against each other, so setPageNumber(7) followed by
     * setTotalPage(3) stores both as given.
     */
    private int pageSize;
    private int totalPage;
    private boolean firstPage;
    private boolean lastPage;
    private int totalRow;
    private int pageNumber;
    /**
     * The list's size is not tied to pageSize or totalRow, so a page holding 3 rows with pageSize
     * 10 is stored without complaint.
     */
    private List<ListBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Hands back the same list object that setList stored, so a caller that mutates it alters this
     * page as well.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Rows of this type carry only the fields declared below. The class is unrelated to
     * cbo_centerDynList.ListBean, so moving a row between the two means copying fields one by one.
     */
    public static class ListBean {

        private String mincontent;
        private int orglevel;
        private int roletype;
        private int cmtnum;
        /**
         * createtime, updatetime and uptime are separate strings that are never parsed here.
         * Comparing them as text gives date order only when every value uses one fixed-width
         * format.
         */
        private String createtime;
        private int id;
        /**
         * nick is stored next to uid, but no lookup links the two; each is just the value its
         * setter received.
         */
        private String nick;
        private int topflag;
        private int pstatus;
        private int outtype;
        /**
         * praisednum and cmtnum are ints with no guard, so incrementing one past Integer.MAX_VALUE
         * wraps it to a negative number.
         */
        private int praisednum;
        private int uid;
        /**
         * outurl and outtype are stored side by side, but nothing requires one to be set when the
         * other is.
         */
        private String outurl;
        private int topicid;
        private int bizid;
        private int answercount;
        private int remflag;
        private String cover;
        private int mode;
        private int selftopflag;
        private String title;
        private int status;
        private String updatetime;
        private String uptime;
        private String topictitle;

        public String getMincontent() {
            return mincontent;
        }

        public int getOrglevel() {
            return orglevel;
        }

        public int getRoletype() {
            return roletype;
        }

        public int getCmtnum() {
            return cmtnum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public int getTopflag() {
            return topflag;
        }

        public int getPstatus() {
            return pstatus;
        }

        public int getOuttype() {
            return outtype;
        }

        public int getPraisednum() {
            return praisednum;
        }

        public int getUid() {
            return uid;
        }

        public String getOuturl() {
            return outurl;
        }

        public int getTopicid() {
            return topicid;
        }

        public int getBizid() {
            return bizid;
        }

        public int getAnswercount() {
            return answercount;
        }

        public int getRemflag() {
            return remflag;
        }

        public String getCover() {
            return cover;
        }

        public int getMode() {
            return mode;
        }

        public int getSelftopflag() {
            return selftopflag;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUptime() {
            return uptime;
        }

        public String getTopictitle() {
            return topictitle;
        }

        public void setMincontent(String mincontent) {
            this.mincontent = mincontent;
        }

        public void setOrglevel(int orglevel) {
            this.orglevel = orglevel;
        }

        public void setRoletype(int roletype) {
            this.roletype = roletype;
        }

        public void setCmtnum(int cmtnum) {
            this.cmtnum = cmtnum;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setTopflag(int topflag) {
            this.topflag = topflag;
        }

        public void setPstatus(int pstatus) {
            this.pstatus = pstatus;
        }

        public void setOuttype(int outtype) {
            this.outtype = outtype;
        }

        public void setPraisednum(int praisednum) {
            this.praisednum = praisednum;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setOuturl(String outurl) {
            this.outurl = outurl;
        }

        public void setTopicid(int topicid) {
            this.topicid = topicid;
        }

        public void setBizid(int bizid) {
            this.bizid = bizid;
        }

        public void setAnswercount(int answercount) {
            this.answercount = answercount;
        }

        public void setRemflag(int remflag) {
            this.remflag = remflag;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSelftopflag(int selftopflag) {
            this.selftopflag = selftopflag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public void setTopictitle(String topictitle) {
            this.topictitle = topictitle;
        }
    }
}
