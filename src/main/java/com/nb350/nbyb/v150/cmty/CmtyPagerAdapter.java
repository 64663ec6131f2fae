/*
 * Supplies a pager with two fixed pages, built once in the constructor and returned by index.
 */
package com.nb350.nbyb.v150.cmty;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

class CmtyPagerAdapter extends FragmentPagerAdapter {

    /**
     * List order is page order: index 0 is the recommend page and index 1 the dynamic page, and an
     * index outside that range throws from ArrayList.get.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    CmtyPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new CmtyRecommendFragment());
        fragments.add(new CmtyDynamicFragment());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
