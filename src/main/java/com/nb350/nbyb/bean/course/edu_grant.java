/*
 * Wraps a nested CmtygrantBean together with two top-level ints, cmtyflag and cmtyid. The inner
 * bean has its own cmtyid field, and nothing keeps the outer and inner values equal, so code
 * reading one must not assume the other matches. Every member is a stored int with plain
 * accessors, except cmtygrant, the only reference field, which stays null until setCmtygrant runs.
 */
package com.nb350.nbyb.bean.course;

/**
 * 当前用户在课程圈子的权限
 */

public class edu_grant {

    private int cmtyflag;
    /**
     * getCmtygrant returns whatever was set, including null, so callers must check for null before
     * reading the inner flags.
     */
    private CmtygrantBean cmtygrant;
    private int cmtyid;

    public int getCmtyflag() {
        return cmtyflag;
    }

    public CmtygrantBean getCmtygrant() {
        return cmtygrant;
    }

    public int getCmtyid() {
        return cmtyid;
    }

    public void setCmtyflag(int cmtyflag) {
        this.cmtyflag = cmtyflag;
    }

    public void setCmtygrant(CmtygrantBean cmtygrant) {
        this.cmtygrant = cmtygrant;
    }

    public void setCmtyid(int cmtyid) {
        this.cmtyid = cmtyid;
    }

    /**
     * Every field is an int, so flags such as teacherflag and asstflag are not limited to 0 and 1
     * here; any number received is kept.
     */
    public static class CmtygrantBean {

        private int asstflag;
        private int clid;
        private int clockstatus;
        private int cmtyid;
        /**
         * curClockNum and clockstatus are separate ints, and neither is derived from the other.
         */
        private int curClockNum;
        private int loginflag;
        private int operflag;
        private int roletype;
        private int status;
        private int teacherflag;
        /**
         * This uid exists only in the inner bean; the outer class has no uid field.
         */
        private int uid;

        public int getAsstflag() {
            return asstflag;
        }

        public int getClid() {
            return clid;
        }

        public int getClockstatus() {
            return clockstatus;
        }

        public int getCmtyid() {
            return cmtyid;
        }

        public int getCurClockNum() {
            return curClockNum;
        }

        public int getLoginflag() {
            return loginflag;
        }

        public int getOperflag() {
            return operflag;
        }

        public int getRoletype() {
            return roletype;
        }

        public int getStatus() {
            return status;
        }

        public int getTeacherflag() {
            return teacherflag;
        }

        public int getUid() {
            return uid;
        }

        public void setAsstflag(int asstflag) {
            this.asstflag = asstflag;
        }

        public void setClid(int clid) {
            this.clid = clid;
        }

        public void setClockstatus(int clockstatus) {
            this.clockstatus = clockstatus;
        }

        public void setCmtyid(int cmtyid) {
            this.cmtyid = cmtyid;
        }

        public void setCurClockNum(int curClockNum) {
            this.curClockNum = curClockNum;
        }

        public void setLoginflag(int loginflag) {
            this.loginflag = loginflag;
        }

        public void setOperflag(int operflag) {
            this.operflag = operflag;
        }

        public void setRoletype(int roletype) {
            this.roletype = roletype;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeacherflag(int teacherflag) {
            this.teacherflag = teacherflag;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
