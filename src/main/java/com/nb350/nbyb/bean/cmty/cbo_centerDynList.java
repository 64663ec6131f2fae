/*
 * Holds one page of list rows together with the paging figures that describe that page, all as
 * plain mutable fields. The outer class carries the page counters and a list of ListBean rows, and
 * each ListBean is a flat record of ints and strings with no behavior of its own. Every setter
 * stores its argument unchanged and every getter returns it, so nothing computes, checks or links
 * any value. Whoever fills an instance decides whether the counters agree with each other and with
 * the list. Unset fields keep Java defaults: 0 for ints, false for booleans, and null for strings
 * and the list.
 */
package com.nb350.nbyb.bean.cmty;

import java.util.List;

public class cbo_centerDynList {

    /**
     * The six paging fields are stored independently and none is derived from another. For
     * example, after setPageSize(10) and setTotalRow(45), getTotalPage() still returns whatever
     * was last passed to setTotalPage, or 0 if nothing was, rather than 5.
     */
    private int pageSize;
    private int totalPage;
    /**
     * firstPage and lastPage are separate flags, so both can be true at once. Neither is checked
     * against pageNumber or totalPage.
     */
    private boolean firstPage;
    private boolean lastPage;
    private int totalRow;
    private int pageNumber;
    /**
     * This stays null until setList is called, so callers that iterate over getList() must check
     * for null first.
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
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this object's contents.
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too; null is accepted and stored.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This is a static nested class, so rows can be built without an enclosing cbo_centerDynList.
     * It is a distinct type from the ListBean classes nested in the other list holders of this
     * package, even where field names match, so a row of one cannot be put into a list of another.
     */
    public static class ListBean {

        private String title;
        /**
         * Counters such as praisednum, cmtnum and answercount are plain ints with no range check,
         * so a negative value is stored as given. An unset counter reads as 0, which cannot be
         * told apart from an explicit 0.
         */
        private int praisednum;
        private int roletype;
        /**
         * createtime, updatetime and uptime are kept as unparsed strings, so their format is
         * whatever the setter received and no ordering between them is checked.
         */
        private String createtime;
        private int id;
        private int mode;
        private int status;
        private int cmtnum;
        private int outtype;
        private int orglevel;
        private int answercount;
        private int topicid;
        private int topflag;
        private String mincontent;
        private int level;
        private int pstatus;
        private String cover;
        private int remflag;
        private String outurl;
        private int bizid;
        private int uid;
        private String updatetime;
        private int selftopflag;
        private String topictitle;

        /**
         * Of this group, cbo_dynList's ListBean also has nick and uptime, but not avatar, roomnum,
         * labelnames or labelcodes.
         */
        private String nick;
        private String avatar;
        private String roomnum;
        private String uptime;
        /**
         * labelnames and labelcodes are two independent strings; nothing here splits them or keeps
         * their entries paired.
         */
        private String labelnames;
        private String labelcodes;

        public String getTitle() {
            return title;
        }

        public int getPraisednum() {
            return praisednum;
        }

        public int getRoletype() {
            return roletype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public int getMode() {
            return mode;
        }

        public int getStatus() {
            return status;
        }

        public int getCmtnum() {
            return cmtnum;
        }

        public int getOuttype() {
            return outtype;
        }

        public int getOrglevel() {
            return orglevel;
        }

        public int getAnswercount() {
            return answercount;
        }

        public int getTopicid() {
            return topicid;
        }

        public int getTopflag() {
            return topflag;
        }

        public String getMincontent() {
            return mincontent;
        }

        public int getLevel() {
            return level;
        }

        public int getPstatus() {
            return pstatus;
        }

        public String getCover() {
            return cover;
        }

        public int getRemflag() {
            return remflag;
        }

        public String getOuturl() {
            return outurl;
        }

        public int getBizid() {
            return bizid;
        }

        public int getUid() {
            return uid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getSelftopflag() {
            return selftopflag;
        }

        public String getTopictitle() {
            return topictitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPraisednum(int praisednum) {
            this.praisednum = praisednum;
        }

        public void setRoletype(int roletype) {
            this.roletype = roletype;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCmtnum(int cmtnum) {
            this.cmtnum = cmtnum;
        }

        public void setOuttype(int outtype) {
            this.outtype = outtype;
        }

        public void setOrglevel(int orglevel) {
            this.orglevel = orglevel;
        }

        public void setAnswercount(int answercount) {
            this.answercount = answercount;
        }

        public void setTopicid(int topicid) {
            this.topicid = topicid;
        }

        public void setTopflag(int topflag) {
            this.topflag = topflag;
        }

        public void setMincontent(String mincontent) {
            this.mincontent = mincontent;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPstatus(int pstatus) {
            this.pstatus = pstatus;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setRemflag(int remflag) {
            this.remflag = remflag;
        }

        public void setOuturl(String outurl) {
            this.outurl = outurl;
        }

        public void setBizid(int bizid) {
            this.bizid = bizid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setSelftopflag(int selftopflag) {
            this.selftopflag = selftopflag;
        }

        public void setTopictitle(String topictitle) {
            this.topictitle = topictitle;
        }

        public String getLabelnames() {
            return labelnames;
        }

        public void setLabelnames(String labelnames) {
            this.labelnames = labelnames;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRoomnum() {
            return roomnum;
        }

        public void setRoomnum(String roomnum) {
            this.roomnum = roomnum;
        }

        public String getLabelcodes() {
            return labelcodes;
        }

        public void setLabelcodes(String labelcodes) {
            this.labelcodes = labelcodes;
        }
    }
}
