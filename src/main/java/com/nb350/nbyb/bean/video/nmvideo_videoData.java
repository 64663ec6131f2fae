/*
 * Plain mutable holder for a video's counters, rating and timestamps, read and written only
 * through matching getter and setter pairs with no checks or derived values. Each setter stores
 * its argument as given, so negative or stale counts pass straight through; int fields start at 0
 * and String fields at null until set.
 */
package com.nb350.nbyb.bean.video;

public class nmvideo_videoData {

    private int commentcount;
    /**
     * Timestamps are kept as raw strings; no parsing or format check happens here, so ordering by
     * them means parsing elsewhere.
     */
    private String createtime;
    /**
     * The three false* counts are stored apart from favoritecount, playcount and praisedcount;
     * nothing here adds or compares them, so any combined figure must be computed by the caller.
     */
    private int falsefavoritecount;
    private int falseplaycount;
    private int falsepraisedcount;
    private int favoritecount;
    private int id;
    private int playcount;
    private int praisedcount;
    /**
     * rating is a String here, unlike the double rating in nmvideo_vtRemPage.ListBean, so code
     * comparing the two must convert first.
     */
    private String rating;
    private int scorecount;
    private String updatetime;
    /**
     * vid is a separate int from id; the class never links or checks the two against each other.
     */
    private int vid;

    public int getCommentcount() {
        return commentcount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getFalsefavoritecount() {
        return falsefavoritecount;
    }

    public int getFalseplaycount() {
        return falseplaycount;
    }

    public int getFalsepraisedcount() {
        return falsepraisedcount;
    }

    public int getFavoritecount() {
        return favoritecount;
    }

    public int getId() {
        return id;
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

    public int getScorecount() {
        return scorecount;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public int getVid() {
        return vid;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setFalsefavoritecount(int falsefavoritecount) {
        this.falsefavoritecount = falsefavoritecount;
    }

    public void setFalseplaycount(int falseplaycount) {
        this.falseplaycount = falseplaycount;
    }

    public void setFalsepraisedcount(int falsepraisedcount) {
        this.falsepraisedcount = falsepraisedcount;
    }

    public void setFavoritecount(int favoritecount) {
        this.favoritecount = favoritecount;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setScorecount(int scorecount) {
        this.scorecount = scorecount;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
