/*
 * Holds two int flags, cflag and cmtyflag, each with a plain getter and setter, and both read 0
 * until set.
 */
package com.nb350.nbyb.bean.user;

public class cmty_mediaGrant {
    private int cflag;
    private int cmtyflag;

    public int getCflag() {
        return cflag;
    }

    public void setCflag(int cflag) {
        this.cflag = cflag;
    }

    public int getCmtyflag() {
        return cmtyflag;
    }

    public void setCmtyflag(int cmtyflag) {
        this.cmtyflag = cmtyflag;
    }
}
