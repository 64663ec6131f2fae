/*
 * Holds one course record and the margins its large card is drawn with.
 */
package com.nb350.nbyb.v160.course.recommend.header.course_free;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

class LargeCourseData {
    public Rect margin;
    public pstbiz_list course;
}
