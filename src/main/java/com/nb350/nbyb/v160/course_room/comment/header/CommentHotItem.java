/*
 * Pairs one review bean with the margin Rect its card should use; CommentHotListAdapter.toItems
 * fills both fields and convert reads them back when binding a cell.
 */
package com.nb350.nbyb.v160.course_room.comment.header;

import android.graphics.Rect;

import com.nb350.nbyb.bean.course.eduCom_reviewList;

public class CommentHotItem {
    private eduCom_reviewList.ListBean review;
    private Rect rect;

    public eduCom_reviewList.ListBean getReview() {
        return review;
    }

    public Rect getRect() {
        return rect;
    }

    public void setReview(eduCom_reviewList.ListBean review) {
        this.review = review;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
