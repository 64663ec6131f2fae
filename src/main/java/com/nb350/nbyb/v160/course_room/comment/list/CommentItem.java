/*
 * Holds one comment bean for the comment list, along with its margin Rect and liked flag.
 * CommentListAdapter.toItems sets only the bean, and convert rewrites liked on each bind from the
 * liked map.
 */
package com.nb350.nbyb.v160.course_room.comment.list;

import android.graphics.Rect;

import com.nb350.nbyb.bean.course.eduCom_comList;

public class CommentItem {
    private eduCom_comList.ListBean bean;
    private Rect rect;
    private boolean liked;

    public eduCom_comList.ListBean getBean() {
        return bean;
    }

    public Rect getRect() {
        return rect;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setBean(eduCom_comList.ListBean bean) {
        this.bean = bean;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
