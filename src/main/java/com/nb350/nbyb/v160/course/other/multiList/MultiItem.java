/*
 * Wraps one row's data with the view type and span width the adapter reads. Both default to the
 * course card type and a span of 1, which fills the one-column grid.
 */
package com.nb350.nbyb.v160.course.other.multiList;

public class MultiItem {

    private static final int SPAN_SIZE_DEFAULT = 1;
    /**
     * 渲染 课程中心列表
     */
    public static final int VIEW_TYPE_COURSE = 1001;

    /**
     * 宽度充满 1/1
     */
    public static final int SPAN_SIZE_FULL = 1;

    public int viewType = VIEW_TYPE_COURSE;
    public int spanSize = SPAN_SIZE_DEFAULT;

    // Access specific data with this Object
    MultiItemData data;

    MultiItem(MultiItemData data) {
        this.data = data;
    }
}
