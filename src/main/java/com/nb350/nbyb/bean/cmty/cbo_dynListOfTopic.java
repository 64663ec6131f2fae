/*
 * Holds one page of rows plus paging counters, with the same getter and setter shape as the other
 * list holders here but its own ListBean row type. That row type has roomnum, avatar, level,
 * labelnames and labelcodes, but, unlike cbo_centerDynList's rows, no outtype, outurl or
 * answercount. Values go in through setters and come out through getters unchanged. Nothing checks
 * them against each other, and unset fields read as 0, false or null.
 */
package com.nb350.nbyb.bean.cmty;

import java.util.List;

public class cbo_dynListOfTopic {

    /**
     * The fields are declared in a different order from the sibling list classes, but that has no
     * effect, because each private field is reached only through its own named getter and setter.
     */
    private int pageSize;
    /**
     * lastPage is never set from pageNumber and totalPage, so a page numbered 2 of 2 still reads
     * false unless setLastPage(true) is called.
     */
    private boolean lastPage;
    private int pageNumber;
    private boolean firstPage;
    private int totalRow;
    private int totalPage;
    /**
     * Starts as null, so a page with no rows can be told apart from one never filled only if the
     * filler passes an empty list.
     */
    private List<ListBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns the stored reference rather than a copy, so mutations through it change this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This is a separate static nested type and cannot be used where cbo_dynList.ListBean or
     * cbo_centerDynList.ListBean is expected, even though many getters share names.
     */
    public static class ListBean {

        private String mincontent;
        private String uptime;
        private String roomnum;
        private String nick;
        /**
         * Each row carries its own topicid and topictitle, and nothing forces them to match across
         * rows or each other.
         */
        private int topicid;
        private int uid;
        private int praisednum;
        private String updatetime;
        /**
         * level and orglevel are two unrelated ints, and neither is derived from the other.
         */
        private int level;
        private int status;
        private int id;
        private int bizid;
        private int mode;
        private int orglevel;
        private String title;
        private int pstatus;
        private int remflag;
        private String avatar;
        private int roletype;
        private String cover;
        private int cmtnum;
        private int selftopflag;
        private int topflag;
        private String topictitle;
        private String createtime;
        /**
         * labelnames and labelcodes are unsplit strings, so any separator inside them is left for
         * callers to handle.
         */
        private String labelnames;
        private String labelcodes;

        public String getMincontent() {
            return mincontent;
        }

        public String getUptime() {
            return uptime;
        }

        public String getRoomnum() {
            return roomnum;
        }

        public String getNick() {
            return nick;
        }

        public int getTopicid() {
            return topicid;
        }

        public int getUid() {
            return uid;
        }

        public int getPraisednum() {
            return praisednum;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }

        public int getBizid() {
            return bizid;
        }

        public int getMode() {
            return mode;
        }

        public int getOrglevel() {
            return orglevel;
        }

        public String getTitle() {
            return title;
        }

        public int getPstatus() {
            return pstatus;
        }

        public int getRemflag() {
            return remflag;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getRoletype() {
            return roletype;
        }

        public String getCover() {
            return cover;
        }

        public int getCmtnum() {
            return cmtnum;
        }

        public int getSelftopflag() {
            return selftopflag;
        }

        public int getTopflag() {
            return topflag;
        }

        public String getTopictitle() {
            return topictitle;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getLabelnames() {
            return labelnames;
        }

        public String getLabelcodes() {
            return labelcodes;
        }

        public void setMincontent(String mincontent) {
            this.mincontent = mincontent;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public void setRoomnum(String roomnum) {
            this.roomnum = roomnum;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setTopicid(int topicid) {
            this.topicid = topicid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setPraisednum(int praisednum) {
            this.praisednum = praisednum;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBizid(int bizid) {
            this.bizid = bizid;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setOrglevel(int orglevel) {
            this.orglevel = orglevel;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPstatus(int pstatus) {
            this.pstatus = pstatus;
        }

        public void setRemflag(int remflag) {
            this.remflag = remflag;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRoletype(int roletype) {
            this.roletype = roletype;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCmtnum(int cmtnum) {
            this.cmtnum = cmtnum;
        }

        public void setSelftopflag(int selftopflag) {
            this.selftopflag = selftopflag;
        }

        public void setTopflag(int topflag) {
            this.topflag = topflag;
        }

        public void setTopictitle(String topictitle) {
            this.topictitle = topictitle;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setLabelnames(String labelnames) {
            this.labelnames = labelnames;
        }

        public void setLabelcodes(String labelcodes) {
            this.labelcodes = labelcodes;
        }
    }
}
