/*
 * Holds a flat record of ids, texts and counts as private fields, each with a getter and setter,
 * and no method reads another field or checks a value. An unset int therefore reads as 0 and an
 * unset String as null. The one step beyond plain access is the cover getter, which passes the
 * stored string through ServerUrls.resolveResUrl.
 */
package com.nb350.nbyb.bean.course;

import com.nb350.nbyb.api.params.ServerUrls;

public class edu_mySub {

    private int id;
    private int lid;
    private String lname;
    private String title;
    private String subhead;
    private String tpname;
    /**
     * setCover stores the string as given, and getCover returns what resolveResUrl makes of it, so
     * a get after a set need not give back the same text.
     */
    private String cover;
    private int chnum;
    private int forever;
    private int dayoffset;
    private int subcount;

    public int getChnum() {
        return chnum;
    }

    public String getCover() {
        return ServerUrls.resolveResUrl(cover);
    }

    public int getDayoffset() {
        return dayoffset;
    }

    public int getForever() {
        return forever;
    }

    public int getId() {
        return id;
    }

    public int getLid() {
        return lid;
    }

    public String getLname() {
        return lname;
    }

    public int getSubcount() {
        return subcount;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getTitle() {
        return title;
    }

    public String getTpname() {
        return tpname;
    }

    public void setChnum(int chnum) {
        this.chnum = chnum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDayoffset(int dayoffset) {
        this.dayoffset = dayoffset;
    }

    public void setForever(int forever) {
        this.forever = forever;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setSubcount(int subcount) {
        this.subcount = subcount;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTpname(String tpname) {
        this.tpname = tpname;
    }
}
