/*
 * Describes one room's profile entry: owner, cover and avatar, counts, area and category codes,
 * notice text and status flags. Every field is private behind a getter and setter. getAvatar and
 * getCover resolve their stored values through ServerUrls.resolveResUrl; all other accessors
 * return or store the field unchanged, and no setter validates its input.
 */
package com.nb350.nbyb.bean.live;

import com.nb350.nbyb.api.params.ServerUrls;

//直播间资料条目
public class room_notice {

    /**
     * Int flag kept as given; this class attaches no meaning to its values.
     */
    private int autocover;
    //头像
    private String avatar;
    /**
     * Plain String passed through unchanged by its accessors.
     */
    private String baiduext;
    /**
     * chatdict and chatnumdict are plain ints with no range checks.
     */
    private int chatdict;
    private int chatnumdict;
    //封面
    private String cover;
    private String domain;
    /**
     * fanscount is an int here, while room_roomInfo holds fanscount as a long.
     */
    private int fanscount;
    private int fansdict;
    //goodatcode
    private String goodatcode;
    //goodatname
    private String goodatname;
    //goodePstcode
    private String goodePstcode;
    //ID
    private int id;
    //最后停播时间
    private String laststoptime;
    //level
    private int level;
    //livePstcode
    private String livePstcode;
    //liveareacode
    private String liveareacode;
    //liveareaname 直播地区
    private String liveareaname;
    //昵称
    private String nick;
    //message
    private String notice;
    //人气值 watching
    private int onlinecount;
    //openflag
    private int openflag;
    //室内展板
    private String placard;
    //直播间录制标示
    private int recordflag;
    //简介
    private String resume;
    /**
     * Room number kept as a String, so leading zeros or non-digit text pass through unchanged.
     */
    private String roomnum;
    //直播间状态
    private int roomstatus;
    //直播间名称
    private String roomtitle;
    //直播间用户UID
    private int uid;

    public int getAutocover() {
        return this.autocover;
    }

    /**
     * Resolves the private avatar through ServerUrls on every call; setAvatar stores the
     * unresolved input.
     */
    public String getAvatar() {
        return ServerUrls.resolveResUrl(avatar);
    }

    public String getBaiduext() {
        return this.baiduext;
    }

    public int getChatdict() {
        return this.chatdict;
    }

    public int getChatnumdict() {
        return this.chatnumdict;
    }

    /**
     * Same resolution as getAvatar, applied to the cover field.
     */
    public String getCover() {
        return ServerUrls.resolveResUrl(cover);
    }

    public String getDomain() {
        return this.domain;
    }

    public int getFanscount() {
        return this.fanscount;
    }

    public int getFansdict() {
        return this.fansdict;
    }

    public String getGoodatcode() {
        return this.goodatcode;
    }

    public String getGoodatname() {
        return this.goodatname;
    }

    /**
     * Returns the field as stored, including null if it was never set.
     */
    public String getGoodePstcode() {
        return this.goodePstcode;
    }

    public int getId() {
        return this.id;
    }

    public String getLaststoptime() {
        return this.laststoptime;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLivePstcode() {
        return this.livePstcode;
    }

    public String getLiveareacode() {
        return this.liveareacode;
    }

    /**
     * Area name returned unchanged; the matching code is held in liveareacode.
     */
    public String getLiveareaname() {
        return this.liveareaname;
    }

    public String getNick() {
        return this.nick;
    }

    public String getNotice() {
        return this.notice;
    }

    /**
     * Returns the int count as stored; an unset value reads 0.
     */
    public int getOnlinecount() {
        return this.onlinecount;
    }

    public int getOpenflag() {
        return this.openflag;
    }

    public String getPlacard() {
        return this.placard;
    }

    public int getRecordflag() {
        return this.recordflag;
    }

    public String getResume() {
        return this.resume;
    }

    public String getRoomnum() {
        return this.roomnum;
    }

    /**
     * Status code returned as stored; its values are not interpreted in this class.
     */
    public int getRoomstatus() {
        return this.roomstatus;
    }

    public String getRoomtitle() {
        return this.roomtitle;
    }

    public int getUid() {
        return this.uid;
    }

    /**
     * Plain setter; like all setters here it stores the input without checks.
     */
    public void setAutocover(int autocover) {
        this.autocover = autocover;
    }

    /**
     * Takes the raw avatar string; getAvatar returns the resolved form, so the two may differ.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBaiduext(String baiduext) {
        this.baiduext = baiduext;
    }

    public void setChatdict(int chatdict) {
        this.chatdict = chatdict;
    }

    public void setChatnumdict(int chatnumdict) {
        this.chatnumdict = chatnumdict;
    }

    /**
     * Raw cover string; the resolved form is produced only by getCover.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setFansdict(int fansdict) {
        this.fansdict = fansdict;
    }

    public void setGoodatcode(String goodatcode) {
        this.goodatcode = goodatcode;
    }

    public void setGoodatname(String goodatname) {
        this.goodatname = goodatname;
    }

    public void setGoodePstcode(String goodePstcode) {
        this.goodePstcode = goodePstcode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLaststoptime(String laststoptime) {
        this.laststoptime = laststoptime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLivePstcode(String livePstcode) {
        this.livePstcode = livePstcode;
    }

    public void setLiveareacode(String liveareacode) {
        this.liveareacode = liveareacode;
    }

    public void setLiveareaname(String liveareaname) {
        this.liveareaname = liveareaname;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Int setter for onlinecount; roomRem_notice uses a long for its onlinecount.
     */
    public void setOnlinecount(int onlinecount) {
        this.onlinecount = onlinecount;
    }

    public void setOpenflag(int openflag) {
        this.openflag = openflag;
    }

    public void setPlacard(String placard) {
        this.placard = placard;
    }

    public void setRecordflag(int recordflag) {
        this.recordflag = recordflag;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public void setRoomstatus(int roomstatus) {
        this.roomstatus = roomstatus;
    }

    public void setRoomtitle(String roomtitle) {
        this.roomtitle = roomtitle;
    }

    /**
     * uid is an int here, while room_roomInfo stores uid as a String.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

}
