/*
 * Fills in the hooks of CommonCourseView for the home-screen "一周精选" course section: a fixed title,
 * the code string "boutique_course" returned by getPstCode, and a "more" action that opens
 * CourseCategoryActivity.
 */
package com.nb350.nbyb.v160.home.course;

import android.content.Context;
import android.util.AttributeSet;

import com.nb350.nbyb.v160.course_category.CourseCategoryActivity;
import com.nb350.nbyb.v160.home.header.common.CommonCourseView;

/**
 * 主界面 - 一周精选
 */
public class BoutiqueCourseView extends CommonCourseView {

    /**
     * Each shorter constructor passes null attributes and a default style of 0 to the
     * three-argument one, which hands everything to CommonCourseView.
     */
    public BoutiqueCourseView(Context context) {
        this(context, null);
    }

    public BoutiqueCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoutiqueCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// 跳转课程 //////////////////////////////////////

    @Override
    protected CharSequence getTitle() {
        return "一周精选";
    }

    @Override
    protected String getPstCode() {
        return "boutique_course";
    }

    @Override
    protected void onMoreClicked() {
        // activity is inherited from CommonCourseView; the page opens with the label "精选课程" and
        // the argument "3", whose meaning CourseCategoryActivity decides.
        CourseCategoryActivity.start(activity, "精选课程", "3");
    }
}
