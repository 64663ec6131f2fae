/*
 * Holds the descriptive fields and counters for one video, each read and written directly, except
 * cover. The cover getter runs the stored value through ServerUrls.resolveResUrl, so the field
 * keeps whatever was supplied while readers see the resolved form. Copying cover from one instance
 * to another via getCover then setCover therefore stores an already-resolved value, which is
 * resolved again on the next read.
 */
package com.nb350.nbyb.bean.video;

import com.nb350.nbyb.api.params.ServerUrls;

public class nmvideo_videoInfo {

    private int aid;
    private String albumname;
    private String atitle;
    private int authflag;
    private int commentcount;
    /**
     * Stored exactly as set; resolution happens on each read in getCover rather than on write.
     */
    private String cover;
    private String coveralt;
    private String descr;
    private int favoritecount;
    private int id;
    /**
     * logo and coveralt are returned exactly as stored, without the URL resolution that getCover
     * applies to cover.
     */
    private String logo;
    private int playcount;
    private int praisedcount;
    /**
     * Kept as a String, so numeric comparison or sorting by rating needs conversion by the caller.
     */
    private String rating;
    private String title;
    private String typename;
    private String uptime;
    private String vtcode;

    public int getAid() {
        return aid;
    }

    public String getAlbumname() {
        return albumname;
    }

    public String getAtitle() {
        return atitle;
    }

    public int getAuthflag() {
        return authflag;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getCover() {
        // Resolves on every call instead of caching, so the result follows whatever
        // ServerUrls.resolveResUrl does at that moment; what comes back for a null cover is
        // decided by resolveResUrl.
        return ServerUrls.resolveResUrl(cover);
    }

    public String getCoveralt() {
        return coveralt;
    }

    public String getDescr() {
        return descr;
    }

    public int getFavoritecount() {
        return favoritecount;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getPlaycount() {
        return playcount;
    }

    public int getPraisedcount() {
        return praisedcount;
    }

    public String getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getTypename() {
        return typename;
    }

    public String getUptime() {
        return uptime;
    }

    public String getVtcode() {
        return vtcode;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public void setAuthflag(int authflag) {
        this.authflag = authflag;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    /**
     * Stores the argument unchanged; a value previously returned by getCover would be resolved a
     * second time on the next read.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoveralt(String coveralt) {
        this.coveralt = coveralt;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setFavoritecount(int favoritecount) {
        this.favoritecount = favoritecount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public void setPraisedcount(int praisedcount) {
        this.praisedcount = praisedcount;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public void setVtcode(String vtcode) {
        this.vtcode = vtcode;
    }
}
