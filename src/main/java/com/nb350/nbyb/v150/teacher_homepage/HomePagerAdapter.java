/*
 * Pages a ViewPager across four fragments in a fixed order (dynamic, course, video, community) and
 * lets the activity act on them once data arrives. The constructor fills the list and then
 * attaches itself to the pager, so the list is complete before the pager asks for pages.
 * instantiateItem swaps in whichever fragment instance the FragmentManager actually shows, so
 * later lookups through getItem reach the live page. setCounts picks the starting page once all
 * three counts are known, and updateVideoFragments pushes query values into the video page.
 */
package com.nb350.nbyb.v150.teacher_homepage;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.v150.teacher_homepage.cmty.CmtyFragment;
import com.nb350.nbyb.v150.teacher_homepage.course.CourseFragment;
import com.nb350.nbyb.v150.teacher_homepage.dynamic.DynamicFragment;
import com.nb350.nbyb.v150.teacher_homepage.video.VideoFragment;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private final ViewPager viewPager;
    private final ArrayList<Fragment> fragments;
    private Integer dynamicCount;
    private Integer courseCount;
    private Integer videoCount;
    private boolean countsReady = false;

    HomePagerAdapter(FragmentManager fm, ViewPager viewPager) {
        super(fm);

        this.viewPager = viewPager;

        fragments = new ArrayList<>();
        fragments.add(new DynamicFragment());
        fragments.add(new CourseFragment());
        fragments.add(new VideoFragment());
        fragments.add(new CmtyFragment());
        // The limit equals the page count, so all four pages stay created off screen; it must
        // follow the adds, or getCount would still be zero.
        viewPager.setOffscreenPageLimit(getCount());
        viewPager.setAdapter(this);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Keeps the list pointing at the fragment the FragmentManager returned, which may be an
        // existing instance rather than the one created in the constructor.
        fragments.set(position, fragment);
        return fragment;
    }

    /**
     * Each count is kept only from the first call that supplies it non-null, and the page choice
     * happens once. Example: (0, 3, null) then (5, 2, 7) keeps 0 and 3, takes 7, and selects the
     * course page because dynamic is 0 and course is 3.
     */
    void setCounts(Integer dynamicCount, Integer courseCount, Integer videoCount) {
        if (this.dynamicCount == null) this.dynamicCount = dynamicCount;
        if (this.courseCount == null) this.courseCount = courseCount;
        if (this.videoCount == null) this.videoCount = videoCount;

        if (this.dynamicCount != null
                && this.courseCount != null
                && this.videoCount != null
                && !countsReady) {
            countsReady = true;
            if (this.dynamicCount > 0) hideTabOfType(DynamicFragment.class);
            else if (this.courseCount > 0) hideTabOfType(CourseFragment.class);
            else if (this.videoCount > 0) hideTabOfType(VideoFragment.class);
            else hideTabOfType(DynamicFragment.class);
        }
    }

    /**
     * Selects, without animation, every page whose fragment's exact class equals the argument;
     * subclasses do not match.
     */
    private void hideTabOfType(Class fragmentClass) {
        for (int i = 0, n = getCount(); i < n; i++) {
            if (getItem(i).getClass().equals(fragmentClass)) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    /**
     * Hands the code and id to each video page for its query.
     */
    void updateVideoFragments(String listpstcode, int aid) {
        for (int i = 0, n = getCount(); i < n; i++) {
            Fragment item = getItem(i);
            if (item instanceof VideoFragment) {
                ((VideoFragment) item).setQuery(listpstcode, aid);
            }
        }
    }
}
