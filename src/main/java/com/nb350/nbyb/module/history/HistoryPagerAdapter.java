/*
 * Supplies the three history pages (video, live and course) and their tab titles to the pager. The
 * pages are created once in the constructor and are returned by position after that.
 */
package com.nb350.nbyb.module.history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.module.history.course.HistoryCourseFragment;
import com.nb350.nbyb.module.history.live.HistoryLiveFragment;
import com.nb350.nbyb.module.history.video.HistoryVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles are paired with pages by index, so this array and the fragment list must keep the
     * same length and order.
     */
    private String titles[] = {"视频", "公开课", "课程"};

    HistoryPagerAdapter(FragmentManager fm) {
        super(fm);

        fragments.add(new HistoryVideoFragment());
        fragments.add(new HistoryLiveFragment());
        fragments.add(new HistoryCourseFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public String[] getTitles() {
        return titles;
    }
}
