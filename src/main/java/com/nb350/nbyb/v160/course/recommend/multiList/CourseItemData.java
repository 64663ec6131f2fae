/*
 * Holds what one course row needs: the item to show, per-course status values, and the row's outer
 * margins.
 */
package com.nb350.nbyb.v160.course.recommend.multiList;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

import java.util.Map;

class CourseItemData {
    /**
     * 课程状态
     */
    public Map<String, Integer> courseStatus;
    public pstbiz_list bizItem;
    /**
     * margin[left,top,right,bottom]
     */
    public Rect margins;
}
