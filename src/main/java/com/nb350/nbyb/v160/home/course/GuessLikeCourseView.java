/*
 * Fills in the CommonCourseView hooks for the "猜你喜欢" home section: a title, the code
 * "rem_index_course", and load animation turned on. Its "more" action does not open a new page. It
 * looks up CourseFragment inside MainActivity and, 100 ms later, moves that fragment's ViewPager
 * to its first page.
 */
package com.nb350.nbyb.v160.home.course;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v160.course.CourseFragment;
import com.nb350.nbyb.v160.home.header.common.CommonCourseView;

/**
 * 主界面 - 猜你喜欢
 */
public class GuessLikeCourseView extends CommonCourseView {

    public GuessLikeCourseView(Context context) {
        this(context, null);
    }

    public GuessLikeCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuessLikeCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// 跳转课程 //////////////////////////////////////

    @Override
    protected boolean shouldAnimateLoad() {
        // The other two course sections shown do not override this hook, so this section alone
        // asks the base class to animate loading.
        return true;
    }

    @Override
    protected CharSequence getTitle() {
        return "猜你喜欢";
    }

    @Override
    protected String getPstCode() {
        return "rem_index_course";
    }

    @Override
    protected void onMoreClicked() {
        // 切换到课程页
        if (!(activity instanceof MainActivity)) return;
        // A host that is not MainActivity returns early above, so the click does nothing there.
        MainActivity mainActivity = (MainActivity) activity;
        // The lookup runs at click time, and its result is captured by the Runnable below; only
        // the page change waits for the delay.
        Fragment found = mainActivity.findFragmentByClass(CourseFragment.class);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The instanceof check also covers a null lookup result, so a missing
                // CourseFragment makes the click do nothing.
                if (found instanceof CourseFragment) {
                    // vpPage is read when the Runnable runs, not at click time, and it may still
                    // be null then; the null check skips the page change in that case.
                    ViewPager vpPage = ((CourseFragment) found).vpPage;
                    if (vpPage != null) {
                        // 切换到第一页
                        vpPage.setCurrentItem(0);
                    }
                }
            }
        }, 100);
    }
}
