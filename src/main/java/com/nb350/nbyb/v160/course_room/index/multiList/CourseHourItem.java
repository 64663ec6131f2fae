/*
 * Wraps one class-hour bean with two display flags, playing and watched. Both start false, and the
 * index adapter changes them later.
 */
package com.nb350.nbyb.v160.course_room.index.multiList;

import com.nb350.nbyb.bean.course.edu_chList;

public class CourseHourItem {
    public edu_chList.ChlistBean.ClasshoursBean classHour;
    public boolean playing;
    public boolean watched;

    public CourseHourItem(edu_chList.ChlistBean.ClasshoursBean classHour) {
        this.classHour = classHour;
        playing = false;
        watched = false;
    }
}
