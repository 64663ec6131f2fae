/*
 * Serves a fixed list of TeacherListFragment pages to a ViewPager by position, with the list size
 * as the page count.
 */
package com.nb350.nbyb.v150.teacher_list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TeacherListPagerAdapter extends FragmentPagerAdapter {

    /**
     * Positions here match the tab indices built in setupTabs, hot page first.
     */
    private final List<TeacherListFragment> fragments;

    TeacherListPagerAdapter(FragmentManager fm, List<TeacherListFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
