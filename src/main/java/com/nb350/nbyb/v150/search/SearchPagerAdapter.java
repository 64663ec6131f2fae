/*
 * Holds the search screen's two pages, a SearchFragment at index 0 and a ContentFragment at index
 * 1, and switches between them for the activity. showResults passes results to the content page's
 * inner adapter and shows that page. setNoData turns the search page's no-data view on or off and
 * shows the search page. Both methods find their page by type, not by index.
 */
package com.nb350.nbyb.v150.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.v150.search.content.ContentFragment;
import com.nb350.nbyb.v150.search.search.SearchFragment;
import com.nb350.nbyb.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter{
    private List<Fragment> fragments;

    private NoScrollViewPager pager;

    public SearchPagerAdapter(FragmentManager fm, NoScrollViewPager pager) {
        super(fm);
        this.pager = pager;
        fragments = new ArrayList<>();
        fragments.add(new SearchFragment());
        fragments.add(new ContentFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager can return a fragment it already holds, for example one recreated
        // after a configuration change, instead of the instance built in the constructor. Storing
        // it keeps the list pointing at the fragments on screen.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    public ContentFragment getContentFragment(){
        for(int i = 0;i < fragments.size();i++){
            Fragment fragment = fragments.get(i);
            if(fragment instanceof ContentFragment){
                ContentFragment contentFragment = (ContentFragment) fragment;
                return contentFragment;
            }
        }
        return null;
    }

    public void showResults(SearchBean results){
        for (int i = 0;i < fragments.size();i++){
            Fragment fragment = fragments.get(i);
            if(fragment instanceof ContentFragment){
                ContentFragment contentFragment = (ContentFragment) fragment;
                // If the content page has not built its inner adapter yet, the results are dropped
                // and the pager stays where it is.
                if(contentFragment.getPagerAdapter() != null){
                    contentFragment.getPagerAdapter().showResults(results);
                    pager.setCurrentItem(i,false);
                }
            }
        }
    }

    public void setNoData(boolean noData){
        for (int i = 0;i < fragments.size();i++){
            Fragment fragment = fragments.get(i);
            if(fragment instanceof SearchFragment){
                SearchFragment searchFragment = (SearchFragment) fragment;
                // true shows and false hides the no-data view; in both cases the pager moves to
                // the search page without animation.
                searchFragment.setNoDataVisible(noData ? View.VISIBLE: View.GONE);
                pager.setCurrentItem(i,false);
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
