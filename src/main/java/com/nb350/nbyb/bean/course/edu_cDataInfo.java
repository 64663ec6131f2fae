/*
 * Carries one record of numeric course figures plus a single string, filled through setters and
 * read through getters with no logic between them. The counts are ints, while duration and score
 * are doubles, so only those two keep fractional values. myScore is the only String field and so
 * the only one that can be null; every numeric field reads 0 until it is set.
 */
package com.nb350.nbyb.bean.course;

public class edu_cDataInfo {
    private int chnum;
    private int cid;
    private int commentcount;
    private double duration;
    private int id;
    /**
     * Kept as a String even though score next to it is a double, so any arithmetic on it needs
     * parsing by the caller.
     */
    private String myScore;
    private int praised;
    private int reviewcount;
    private double score;
    private int scorecount;
    private int subscribe;

    public int getChnum() {
        return chnum;
    }

    public int getCid() {
        return cid;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public double getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getMyScore() {
        return myScore;
    }

    public int getPraised() {
        return praised;
    }

    public int getReviewcount() {
        return reviewcount;
    }

    public double getScore() {
        return score;
    }

    public int getScorecount() {
        return scorecount;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setChnum(int chnum) {
        this.chnum = chnum;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }


    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public void setReviewcount(int reviewcount) {
        this.reviewcount = reviewcount;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setScorecount(int scorecount) {
        this.scorecount = scorecount;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }
}
