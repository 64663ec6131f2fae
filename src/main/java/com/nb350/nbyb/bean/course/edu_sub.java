/*
 * Holds a flat record of ids, amounts, counts and status values as private fields, each with a
 * getter and setter that pass the value through untouched. No method here reads more than one
 * field, so no rule ties cmid, cid and uid together or checks costprize against originalprize.
 */
package com.nb350.nbyb.bean.course;

public class edu_sub {

    private int id;
    private int cmid;
    private int cid;
    private int mode;
    /**
     * Both amounts are binary doubles, so a decimal price such as 0.1 is stored approximately, and
     * any difference taken between them carries that rounding.
     */
    private double costprize;
    private double originalprize;
    private String remark;
    private int uid;
    private int chcount;
    private int coinmode;
    /**
     * Reads as 0 until setStatus runs, and any int is accepted.
     */
    private int status;

    public int getChcount() {
        return chcount;
    }

    public int getCid() {
        return cid;
    }

    public int getCmid() {
        return cmid;
    }

    public int getCoinmode() {
        return coinmode;
    }

    public double getCostprize() {
        return costprize;
    }

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public double getOriginalprize() {
        return originalprize;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public void setChcount(int chcount) {
        this.chcount = chcount;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCmid(int cmid) {
        this.cmid = cmid;
    }

    public void setCoinmode(int coinmode) {
        this.coinmode = coinmode;
    }

    public void setCostprize(double costprize) {
        this.costprize = costprize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOriginalprize(double originalprize) {
        this.originalprize = originalprize;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
