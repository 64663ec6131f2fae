/*
 * Fills in the CommonCourseView hooks for the home section titled "本周新课": the code "new_course"
 * and a "more" action that opens CourseCategoryActivity for the newest courses.
 */
package com.nb350.nbyb.v160.home.course;

import android.content.Context;
import android.util.AttributeSet;

import com.nb350.nbyb.v160.course_category.CourseCategoryActivity;
import com.nb350.nbyb.v160.home.header.common.CommonCourseView;

/**
 * 主界面 - 最新课程
 */
public class NewCourseView extends CommonCourseView {

    public NewCourseView(Context context) {
        this(context, null);
    }

    public NewCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// 跳转课程 //////////////////////////////////////

    @Override
    protected CharSequence getTitle() {
        return "本周新课";
    }

    @Override
    protected String getPstCode() {
        return "new_course";
    }

    @Override
    protected void onMoreClicked() {
        // Same call as in the boutique section but with the label "最新课程" and the argument "1";
        // activity comes from CommonCourseView.
        CourseCategoryActivity.start(activity, "最新课程", "1");
    }
}
