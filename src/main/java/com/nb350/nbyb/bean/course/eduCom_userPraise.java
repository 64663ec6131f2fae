/*
 * Holds two maps from string keys to integers, one for comments and one for replies. Each setter
 * stores the map it is given, and each getter returns that same map, which is null until it is
 * set.
 */
package com.nb350.nbyb.bean.course;

import java.util.Map;

/**
 * 自己点赞信息
 */

public class eduCom_userPraise {
    private Map<String,Integer> comment;
    private Map<String,Integer> reply;

    public Map<String, Integer> getComment() {
        return comment;
    }

    public Map<String, Integer> getReply() {
        return reply;
    }

    public void setComment(Map<String, Integer> comment) {
        this.comment = comment;
    }

    public void setReply(Map<String, Integer> reply) {
        this.reply = reply;
    }
}
