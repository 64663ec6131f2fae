/*
 * Plain holder for one reply row: its server data bean, a screen rectangle and a liked flag, all
 * set and read through accessors with no checks.
 */
package com.nb350.nbyb.v160.course_room.comment.secondPage;

import android.graphics.Rect;

import com.nb350.nbyb.bean.course.eduCom_replyList;

/**
 * 评论回复 条目
 */
public class CommentReplyItem {

    private Rect bounds;// 区域
    private eduCom_replyList.ListBean bean;// 数据bean
    /**
     * Chooses which like operation a child click sends.
     */
    private boolean liked;// 是否点赞

    public eduCom_replyList.ListBean getBean() {
        return bean;
    }

    public Rect getBounds() {
        return bounds;
    }

    public boolean isLiked(){
        return liked;
    }

    public void setBean(eduCom_replyList.ListBean bean) {
        this.bean = bean;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setLiked(boolean liked){this.liked = liked;}
}
