/*
 * Supplies one LiveRankContentFragment per title, all for the same uid. The page count and the
 * page labels both come from that same titles array.
 */
package com.nb350.nbyb.v150.live_room.rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class LiveRankPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private String uid;

    public LiveRankPagerAdapter(FragmentManager pFragmentManager, String[] titles, String uid) {
        super(pFragmentManager);
        this.titles = titles;
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. The
        // title passed here decides which ranking that page loads.
        return LiveRankContentFragment.newInstance(titles[position], uid);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
