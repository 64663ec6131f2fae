/*
 * Holds one page of a paged result: the paging figures plus a list of ListBean rows, each a flat
 * record of identifiers, flags, names and other strings for one entry. Every field is private with
 * a plain getter and setter and no cross-checks, so the paging numbers and the list are only as
 * consistent as whoever fills them in. Primitive fields default to 0 or false and the list to null
 * until set.
 */
package com.nb350.nbyb.bean.cmty;

import java.util.List;

public class center_attenList {

    /**
     * None of the paging values is derived from another: for example, nothing here computes 3
     * pages from a totalRow of 45 at a pageSize of 20, nor sets lastPage when pageNumber equals
     * totalPage.
     */
    private int pageNumber;
    private boolean firstPage;
    private boolean lastPage;
    private int totalPage;
    private int totalRow;
    private int pageSize;
    /**
     * Reads null until setList is called, so code iterating it should guard against null as well
     * as an empty list.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list reference itself, so adding or removing items through it changes
     * this object's contents.
     */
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
     * One row of the page; being a static nested class, it can be created without an enclosing
     * center_attenList instance.
     */
    public static class ListBean {

        /**
         * aid, id, teacheruid and uid are separate int identifiers with no link enforced between
         * them; each reads 0 when absent.
         */
        private int aid;
        private String aname;
        private int astatus;
        private String avatar;
        /**
         * fanscount is an int, so counts above 2147483647 cannot be held.
         */
        private int fanscount;
        private String goodatname;
        private int id;
        private String intro;
        private String labelnames;
        /**
         * laststoptime is a raw string; nothing here parses or compares it.
         */
        private String laststoptime;
        private String liveareaname;
        private String nick;
        /**
         * openflag, orglevel, remindflag, astatus and status are plain ints; this class assigns no
         * meaning to their values and does not restrict their range.
         */
        private int openflag;
        private int orglevel;
        private int remindflag;
        /**
         * roomnum is a String rather than a number, so leading zeros or non-digit characters
         * survive unchanged.
         */
        private String roomnum;
        private String roomtitle;
        private int status;
        private int teacheruid;
        private int uid;

        public int getAid() {
            return aid;
        }

        public String getAname() {
            return aname;
        }

        public int getAstatus() {
            return astatus;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getFanscount() {
            return fanscount;
        }

        public String getGoodatname() {
            return goodatname;
        }

        public int getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getLabelnames() {
            return labelnames;
        }

        public String getLaststoptime() {
            return laststoptime;
        }

        public String getLiveareaname() {
            return liveareaname;
        }

        public String getNick() {
            return nick;
        }

        public int getOpenflag() {
            return openflag;
        }

        public int getOrglevel() {
            return orglevel;
        }

        public int getRemindflag() {
            return remindflag;
        }

        public String getRoomnum() {
            return roomnum;
        }

        public String getRoomtitle() {
            return roomtitle;
        }

        public int getStatus() {
            return status;
        }

        public int getTeacheruid() {
            return teacheruid;
        }

        public int getUid() {
            return uid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setAname(String aname) {
            this.aname = aname;
        }

        public void setAstatus(int astatus) {
            this.astatus = astatus;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFanscount(int fanscount) {
            this.fanscount = fanscount;
        }

        public void setGoodatname(String goodatname) {
            this.goodatname = goodatname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLabelnames(String labelnames) {
            this.labelnames = labelnames;
        }

        public void setLaststoptime(String laststoptime) {
            this.laststoptime = laststoptime;
        }

        public void setLiveareaname(String liveareaname) {
            this.liveareaname = liveareaname;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setOpenflag(int openflag) {
            this.openflag = openflag;
        }

        public void setOrglevel(int orglevel) {
            this.orglevel = orglevel;
        }

        public void setRemindflag(int remindflag) {
            this.remindflag = remindflag;
        }

        public void setRoomnum(String roomnum) {
            this.roomnum = roomnum;
        }

        public void setRoomtitle(String roomtitle) {
            this.roomtitle = roomtitle;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeacheruid(int teacheruid) {
            this.teacheruid = teacheruid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
