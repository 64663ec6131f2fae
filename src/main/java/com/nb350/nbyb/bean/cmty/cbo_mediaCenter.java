/*
 * Holds one flat record of ints, strings and a single double, each reached through its own getter
 * and setter with no logic between them. Setters store arguments unchanged and getters return
 * them, so no value is checked or derived. Unset ints read as 0, fanscount as 0.0, and strings as
 * null.
 */
package com.nb350.nbyb.bean.cmty;

public class cbo_mediaCenter {

    private int uid;
    private int id;
    /**
     * uid, id and aid are three separate ints, and nothing here relates one to another.
     */
    private int aid;
    private String nick;
    private int level;
    private int roomstatus;
    /**
     * fanscount is the only double in this class. A whole count such as 12 comes back as 12.0, and
     * String.valueOf on it gives the text 12.0, not 12.
     */
    private double fanscount;
    private int cmtystatus;
    private String avatar;
    private int edustatus;
    private String roomnum;
    private String resume;
    private String intro;
    /**
     * listpstcode, labelcodes and labelnames are kept as whole strings, with no splitting or
     * pairing done here.
     */
    private String listpstcode;
    private String labelcodes;
    private String labelnames;
    private int orglevel;
    /**
     * openflag and openurl are independent, so openurl can be null while openflag is nonzero, and
     * the reverse.
     */
    private int openflag;
    private String openurl;
    private int recordflag;

    public int getUid() {
        return uid;
    }

    public int getId() {
        return id;
    }

    public int getAid() {
        return aid;
    }

    public String getNick() {
        return nick;
    }

    public int getLevel() {
        return level;
    }

    public int getRoomstatus() {
        return roomstatus;
    }

    public double getFanscount() {
        return fanscount;
    }

    public int getCmtystatus() {
        return cmtystatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getEdustatus() {
        return edustatus;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public String getResume() {
        return resume;
    }

    public String getIntro() {
        return intro;
    }

    public String getListpstcode() {
        return listpstcode;
    }

    public String getLabelcodes() {
        return labelcodes;
    }

    public String getLabelnames() {
        return labelnames;
    }

    public int getOrglevel() {
        return orglevel;
    }

    public int getOpenflag() {
        return openflag;
    }

    public String getOpenurl() {
        return openurl;
    }

    public int getRecordflag() {
        return recordflag;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRoomstatus(int roomstatus) {
        this.roomstatus = roomstatus;
    }

    public void setFanscount(double fanscount) {
        this.fanscount = fanscount;
    }

    public void setCmtystatus(int cmtystatus) {
        this.cmtystatus = cmtystatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEdustatus(int edustatus) {
        this.edustatus = edustatus;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setListpstcode(String listpstcode) {
        this.listpstcode = listpstcode;
    }

    public void setLabelcodes(String labelcodes) {
        this.labelcodes = labelcodes;
    }

    public void setLabelnames(String labelnames) {
        this.labelnames = labelnames;
    }

    public void setOrglevel(int orglevel) {
        this.orglevel = orglevel;
    }

    public void setOpenflag(int openflag) {
        this.openflag = openflag;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public void setRecordflag(int recordflag) {
        this.recordflag = recordflag;
    }
}
