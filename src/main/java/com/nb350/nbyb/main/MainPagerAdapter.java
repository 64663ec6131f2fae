package com.nb350.nbyb.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.module.live.LiveFragment;
import com.nb350.nbyb.module.video.VideoFragment;
import com.nb350.nbyb.module.web.fragment.WebViewH5Fragment;
import com.nb350.nbyb.old.user.UserFragment;
import com.nb350.nbyb.v150.cmty.CmtyFragment;
import com.nb350.nbyb.v160.course.CourseFragment;
import com.nb350.nbyb.v160.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the main screen, one per bottom tab: home, courses, the VIP class room (H5),
 * community and "my"; then the pages that have no tab (the live and video tabs).
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new HomeFragment());
        fragments.add(new CourseFragment());
        fragments.add(WebViewH5Fragment.newInstance(ServerUrls.resolveUrl("/h5/homevip.html?tabId=0")));
        fragments.add(new CmtyFragment());
        fragments.add(new UserFragment());
        // reached by class (findFragmentByClass), e.g. from the home tab's hot videos "more"
        fragments.add(new VideoFragment());
        // reached by class (jumpFragment_level0FragmentClass), e.g. from the live room's "more"
        fragments.add(new LiveFragment());
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /** The index of the first page of exactly this class, or -1. */
    public int indexOfFragmentClass(Class<?> cls) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getClass() == cls) return i;
        }
        return -1;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
