/*
 * Wraps either a large or a small course card. Each constructor fills one data field, leaves the
 * other null, and sets the itemType that the adapter uses to pick the provider.
 */
package com.nb350.nbyb.v160.course.recommend.header.course_free;

class CourseFreeItem {
    static final int TYPE_LARGE_IMAGE = 1001;
    static final int TYPE_SMALL_IMAGE = 1002;

    static final int SPAN_DOUBLE = 2; // 占整行
    private static final int DEFAULT_SPAN = 1; // 占半行
    private static final int DEFAULT_COUNT = 1;

    LargeCourseData largeData;
    SmallCourseData smallData;

    public int itemType;
    public int spanSize;

    CourseFreeItem(LargeCourseData data) {
        largeData = data;

        itemType = TYPE_LARGE_IMAGE;
        spanSize = DEFAULT_SPAN;
    }

    CourseFreeItem(SmallCourseData data) {
        smallData = data;

        itemType = TYPE_SMALL_IMAGE;
        spanSize = DEFAULT_SPAN;
    }
}
