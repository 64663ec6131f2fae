/*
 * Holds an id, a comment count, a play count and three int flags for favorite, praised and score,
 * each behind a plain getter and setter with no checks.
 */
package com.nb350.nbyb.bean.video;

public class nmvideo_videoUser {

    private int commentcount;
    /**
     * The flags are ints, not booleans, and nothing restricts them to 0 or 1, so how nonzero
     * values are read is the caller's decision.
     */
    private int favoriteflag;
    private int id;
    private int playcount;
    private int praisedflag;
    private int scoreflag;

    public int getCommentcount() {
        return commentcount;
    }

    public int getFavoriteflag() {
        return favoriteflag;
    }

    public int getId() {
        return id;
    }

    public int getPlaycount() {
        return playcount;
    }

    public int getPraisedflag() {
        return praisedflag;
    }

    public int getScoreflag() {
        return scoreflag;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setFavoriteflag(int favoriteflag) {
        this.favoriteflag = favoriteflag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public void setPraisedflag(int praisedflag) {
        this.praisedflag = praisedflag;
    }

    public void setScoreflag(int scoreflag) {
        this.scoreflag = scoreflag;
    }
}
