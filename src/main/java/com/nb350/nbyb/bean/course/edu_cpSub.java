/*
 * A flat record of one subscription entry, with nineteen private fields that each have a plain
 * getter and setter and no other logic. Nine fields are ints, nine are doubles, and remark is the
 * only String, so remark alone can be null; every other field reads 0 or 0.0 until it is set. No
 * method relates one value to another; for example, prize is not derived from originalprize.
 */
package com.nb350.nbyb.bean.course;

/**
 * 课程订阅列表单个对象
 */

public class edu_cpSub {
    private int uid;
    private int cid;
    private int chcount;//章节课时总和
    /**
     * Doubles keep fractions but use binary floating point, so adding 0.1 and 0.2 gives
     * 0.30000000000000004; a caller that needs exact totals must round.
     */
    private double costprize;
    private int id;
    private int mode;
    private double originalprize;
    private double prize;
    private String remark;
    private int cmid;
    /**
     * tcoin is a double rather than an int, so fractional values are kept.
     */
    private double tcoin;
    private int status;
    private double cmpgain;
    private double useraddexp;
    /**
     * teacherweight, cprebate and cweight are independent doubles; nothing here checks their range
     * or requires them to add up to any total.
     */
    private double teacherweight;
    private double cprebate;
    /**
     * coinmode and mode are separate int fields, and neither setter checks the value it stores.
     */
    private int coinmode;
    private int tid;
    private double cweight;

    public int getChcount() {
        return chcount;
    }

    public int getCid() {
        return cid;
    }

    public int getCmid() {
        return cmid;
    }

    public double getCmpgain() {
        return cmpgain;
    }

    public int getCoinmode() {
        return coinmode;
    }

    public double getCostprize() {
        return costprize;
    }

    public double getCprebate() {
        return cprebate;
    }

    public double getCweight() {
        return cweight;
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

    public double getPrize() {
        return prize;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public double getTcoin() {
        return tcoin;
    }

    public double getTeacherweight() {
        return teacherweight;
    }

    public int getTid() {
        return tid;
    }

    public int getUid() {
        return uid;
    }

    public double getUseraddexp() {
        return useraddexp;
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

    public void setCmpgain(double cmpgain) {
        this.cmpgain = cmpgain;
    }

    public void setCoinmode(int coinmode) {
        this.coinmode = coinmode;
    }

    public void setCostprize(double costprize) {
        this.costprize = costprize;
    }

    public void setCprebate(double cprebate) {
        this.cprebate = cprebate;
    }

    public void setCweight(double cweight) {
        this.cweight = cweight;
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

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTcoin(double tcoin) {
        this.tcoin = tcoin;
    }

    public void setTeacherweight(double teacherweight) {
        this.teacherweight = teacherweight;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUseraddexp(double useraddexp) {
        this.useraddexp = useraddexp;
    }
}
