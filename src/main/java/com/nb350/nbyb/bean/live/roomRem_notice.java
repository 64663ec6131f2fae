/*
 * Describes one room reminder entry: timing, counts, room number, speaker and run state. All
 * fields are private behind getters and setters; only getCover transforms its value, passing it
 * through ServerUrls.resolveResUrl, while every other accessor returns or stores the field
 * unchanged.
 */
package com.nb350.nbyb.bean.live;

import com.nb350.nbyb.api.params.ServerUrls;

//提醒直播间条目数据模型
public class roomRem_notice {

    /**
     * Stored raw; setCover keeps the input as given and getCover returns the resolved form.
     */
    private String cover;

    private String createtime;

    private String endtime;

    //ID
    private int id;
    //标题
    private String title;
    //提醒时间
    private String noticetime;

    /**
     * Kept as a plain string like the other time fields; no parsing happens in this class.
     */
    private String now;
    //status
    private int nstatus;

    //watching
    private long onlinecount;

    //房间号
    private String roomnum;

    //房间status
    private int runstatus;
    //speaker
    private String speaker;

    //starttime
    private String starttime;

    //subcount
    private long subcount;

    //用户IDX
    private int uid;


    /**
     * Resolves on each call, so repeated calls go through ServerUrls again rather than caching a
     * result.
     */
    public String getCover() {
        return ServerUrls.resolveResUrl(cover);
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public String getEndtime() {
        return this.endtime;
    }

    public int getId() {
        return this.id;
    }

    public String getNoticetime() {
        return this.noticetime;
    }

    public String getNow() {
        return this.now;
    }

    public int getNstatus() {
        return this.nstatus;
    }

    /**
     * Long count, returned as stored with no formatting.
     */
    public long getOnlinecount() {
        return this.onlinecount;
    }

    public String getRoomnum() {
        return this.roomnum;
    }

    public int getRunstatus() {
        return this.runstatus;
    }

    public String getSpeaker() {
        return this.speaker;
    }

    public String getStarttime() {
        return this.starttime;
    }

    /**
     * subcount is a long and reads 0 when never set.
     */
    public long getSubcount() {
        return this.subcount;
    }

    public String getTitle() {
        return this.title;
    }

    public int getUid() {
        return this.uid;
    }

    /**
     * Stores the raw cover; a later getCover returns its resolved form, not this exact string.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoticetime(String noticetime) {
        this.noticetime = noticetime;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setNstatus(int nstatus) {
        this.nstatus = nstatus;
    }

    public void setOnlinecount(long onlinecount) {
        this.onlinecount = onlinecount;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public void setRunstatus(int runstatus) {
        this.runstatus = runstatus;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setSubcount(long subcount) {
        this.subcount = subcount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Plain setter; uid is an int here and no validation is done.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }
}
