/*
 * Wraps one CourseItemData with its view type and grid span; every item starts as a course row
 * with span 1.
 */
package com.nb350.nbyb.module.coursehot.multiList;

public class MultiListItem {
    public static final int VIEW_TYPE_COURSE = 1001;
    public static final int SPAN_SIZE = 1;
    public static final int DEFAULT_SPAN_SIZE = 1;

    public int viewType = VIEW_TYPE_COURSE;
    public int spanSize = DEFAULT_SPAN_SIZE;
    public CourseItemData data;

    public MultiListItem(CourseItemData data) {
        this.data = data;
    }

}
