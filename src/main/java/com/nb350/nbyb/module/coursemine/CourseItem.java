/*
 * Wraps a subscribed course, or nothing, as one list row whose item type tells the multi-type
 * adapter which layout to use.
 */
package com.nb350.nbyb.module.coursemine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nb350.nbyb.bean.course.edu_mySub;

public class CourseItem implements MultiItemEntity {

    public static final int EMPTY_TYPE = 1001;
    public static final int COURSE_TYPE = 1002;
    public int itemType;
    public edu_mySub course;

    /**
     * No course given: marks the placeholder row.
     */
    public CourseItem() {
        itemType=EMPTY_TYPE;
    }

    public CourseItem(edu_mySub course) {
        itemType=COURSE_TYPE;
        this.course=course;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
