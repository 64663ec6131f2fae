/*
 * Holds one row's course bean, the shared subscribed-id map and the padding applied to the row.
 */
package com.nb350.nbyb.module.coursehot.multiList;

import android.graphics.Rect;

import com.nb350.nbyb.bean.course.edu_cList;

import java.util.Map;

public class CourseItemData {
    public edu_cList.ListBean course;
    public Map<String, Integer> subscribedIds;
    public Rect padding;

    public CourseItemData() {
    }
}
