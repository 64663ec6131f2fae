/*
 * Holds one list row around a CourseHourItem. The view type defaults to the one code the cell
 * provider handles.
 */
package com.nb350.nbyb.v160.course_room.index.multiList;

public class CourseIndexItem {
    public static int TYPE_COURSE_HOUR = 1002;

    public int viewType = TYPE_COURSE_HOUR;
    public CourseHourItem courseItem;

    public CourseIndexItem(CourseHourItem courseHour) {
        this.courseItem = courseHour;
    }
}
