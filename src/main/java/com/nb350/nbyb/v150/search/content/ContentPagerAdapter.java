/*
 * Supplies the eight result categories of the search content page, with titles matched to
 * fragments by index, so the two lists must keep the same order and length. The All fragment at
 * index 0 receives the full search response through showResults. The other categories start their
 * own searches when ContentFragment selects their tab.
 */
package com.nb350.nbyb.v150.search.content;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.v150.search.content.album.AlbumFragment;
import com.nb350.nbyb.v150.search.content.all.AllFragment;
import com.nb350.nbyb.v150.search.content.cmty.CmtyFragment;
import com.nb350.nbyb.v150.search.content.course.CourseFragment;
import com.nb350.nbyb.v150.search.content.dynamic.DynamicFragment;
import com.nb350.nbyb.v150.search.content.live.LiveFragment;
import com.nb350.nbyb.v150.search.content.teacher.TeacherFragment;
import com.nb350.nbyb.v150.search.content.video.VideoFragment;

import java.util.ArrayList;
import java.util.List;

public class ContentPagerAdapter extends FragmentPagerAdapter{
    private ViewPager viewPager;
    private String[] titles;
    private List<Fragment> fragments;

    public ContentPagerAdapter(FragmentManager fm, ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        // getPageTitle reads this array by position: one title for each of the eight fragments
        // below, in the same order.
        titles = new String[]{"综合","课程","大咖","视频","动态","专辑","公开课","社群"};
        fragments = new ArrayList<>();
        fragments.add(new AllFragment());
        fragments.add(new CourseFragment());
        fragments.add(new TeacherFragment());
        fragments.add(new VideoFragment());
        fragments.add(new DynamicFragment());
        fragments.add(new AlbumFragment());
        fragments.add(new LiveFragment());
        fragments.add(new CmtyFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keeps the list in step with any fragment the manager restores instead of creating, so
        // showResults and tab selection reach the instance on screen.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }


    public void showResults(SearchBean results){
        for (int i = 0;i < fragments.size();i++){
            Fragment fragment = fragments.get(i);
            // Delivers the results to the All fragment and jumps to its tab, index 0 in the
            // constructor's order, without animation.
            if(fragment instanceof AllFragment){
                AllFragment allFragment = (AllFragment) fragment;
                allFragment.showResults(results);
                viewPager.setCurrentItem(i,false);
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 7 would throw ArrayIndexOutOfBoundsException; getCount keeps the
        // pager within that range.
        return titles[position];
    }


}
