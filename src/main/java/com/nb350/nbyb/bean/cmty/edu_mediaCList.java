/*
 * A flat data holder for one media entry with private fields, a getter and setter for each, and no
 * logic; every getter returns exactly what its setter last stored, with 0, 0.0 or null before
 * that.
 */
package com.nb350.nbyb.bean.cmty;

public class edu_mediaCList {
    private String applyremark;
    private String avatar;
    /**
     * chnum, coinmode and tid are ints whose values this class neither checks nor interprets.
     */
    private int chnum;
    private int coinmode;
    private String cover;
    private int id;
    private String nick;
    /**
     * originalprize and prize are binary doubles, so 0.1 plus 0.2 comes out as
     * 0.30000000000000004; round, or compare with a tolerance, before showing or matching them.
     */
    private double originalprize;
    private double prize;
    /**
     * realsub and subscribe are stored separately and never reconciled here, so one may differ
     * from the other.
     */
    private int realsub;
    /**
     * roomnum is kept as a String, so leading zeros survive.
     */
    private String roomnum;
    private int status;
    /**
     * title and subhead are independent strings; neither getter substitutes an empty string for
     * null.
     */
    private String subhead;
    private int subscribe;
    private int tid;
    private String title;

    public String getApplyremark() {
        return applyremark;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChnum() {
        return chnum;
    }

    public int getCoinmode() {
        return coinmode;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public double getOriginalprize() {
        return originalprize;
    }

    public double getPrize() {
        return prize;
    }

    public int getRealsub() {
        return realsub;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public int getStatus() {
        return status;
    }

    public String getSubhead() {
        return subhead;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public void setApplyremark(String applyremark) {
        this.applyremark = applyremark;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChnum(int chnum) {
        this.chnum = chnum;
    }

    public void setCoinmode(int coinmode) {
        this.coinmode = coinmode;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOriginalprize(double originalprize) {
        this.originalprize = originalprize;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public void setRealsub(int realsub) {
        this.realsub = realsub;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
