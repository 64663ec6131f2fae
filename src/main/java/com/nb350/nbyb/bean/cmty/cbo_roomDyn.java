/*
 * Holds one flat record of four ints and three strings, each read and written through its own
 * getter and setter with nothing computed or checked.
 */
package com.nb350.nbyb.bean.cmty;

public class cbo_roomDyn {

    private int praisednum;
    private int id;
    private int outtype;
    /**
     * uptime is an unparsed string, kept exactly as it was passed to setUptime.
     */
    private String uptime;
    private int cmtnum;
    private String title;
    private String outurl;

    public int getPraisednum() {
        return praisednum;
    }

    public int getId() {
        return id;
    }

    public int getOuttype() {
        return outtype;
    }

    public String getUptime() {
        return uptime;
    }

    public int getCmtnum() {
        return cmtnum;
    }

    public String getTitle() {
        return title;
    }

    public String getOuturl() {
        return outurl;
    }

    public void setPraisednum(int praisednum) {
        this.praisednum = praisednum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOuttype(int outtype) {
        this.outtype = outtype;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public void setCmtnum(int cmtnum) {
        this.cmtnum = cmtnum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOuturl(String outurl) {
        this.outurl = outurl;
    }
}
