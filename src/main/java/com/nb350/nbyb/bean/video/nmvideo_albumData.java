/*
 * Holds counters for one album: playcount and subcount, the separate falseplaycount and
 * falsesubcount, and vcount, plus ids and two time strings. Each field has a plain getter and
 * setter, with no resolution or checks.
 */
package com.nb350.nbyb.bean.video;

public class nmvideo_albumData {
    private int aid;
    /**
     * falseplaycount and falsesubcount are held apart from playcount and subcount. No method here
     * adds or compares them, so any combined total is the caller's to compute.
     */
    private int falseplaycount;
    private int falsesubcount;
    private int id;
    private int playcount;
    private int subcount;
    private int vcount;
    /**
     * Times are strings and read null until set, and the ints read 0.
     */
    private String createtime;
    private String updatetime;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getFalseplaycount() {
        return falseplaycount;
    }

    public void setFalseplaycount(int falseplaycount) {
        this.falseplaycount = falseplaycount;
    }

    public int getFalsesubcount() {
        return falsesubcount;
    }

    public void setFalsesubcount(int falsesubcount) {
        this.falsesubcount = falsesubcount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlaycount() {
        return playcount;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public int getSubcount() {
        return subcount;
    }

    public void setSubcount(int subcount) {
        this.subcount = subcount;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getVcount() {
        return vcount;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }
}
