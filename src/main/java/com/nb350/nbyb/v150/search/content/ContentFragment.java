/*
 * Second page of the search screen: a tab strip above an inner pager that holds the result
 * categories. It reads the current keyword from the host activity's SearchBar. Each time a tab is
 * selected, it gives that keyword to the tab's fragment only if the fragment does not hold it
 * already, so a category searches when it is first shown and once per keyword. The host must be
 * NewSearchActivity, since initData casts getActivity to it.
 */
package com.nb350.nbyb.v150.search.content;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.v150.search.NewSearchActivity;
import com.nb350.nbyb.v150.search.SearchBar;
import com.nb350.nbyb.v150.search.content.album.AlbumFragment;
import com.nb350.nbyb.v150.search.content.cmty.CmtyFragment;
import com.nb350.nbyb.v150.search.content.course.CourseFragment;
import com.nb350.nbyb.v150.search.content.dynamic.DynamicFragment;
import com.nb350.nbyb.v150.search.content.live.LiveFragment;
import com.nb350.nbyb.v150.search.content.teacher.TeacherFragment;
import com.nb350.nbyb.v150.search.content.video.VideoFragment;

public class ContentFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView( R.id.vp_page)
    ViewPager vpPage;
    private ContentPagerAdapter pagerAdapter;
    private NewSearchActivity searchActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment_content;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Another host activity type throws ClassCastException here; a null activity leaves
        // searchActivity null, and keyword lookups then return null.
        searchActivity = (NewSearchActivity) getActivity();
        pagerAdapter = createPagerAdapter(vpPage,tabLayout);
    }

    public ContentPagerAdapter getPagerAdapter(){
        return pagerAdapter;
    }
    public ViewPager getViewPager(){
        return vpPage;
    }

    private String getCurrentKeyword(){
        if(searchActivity != null){
            SearchBar searchBar = searchActivity.getSearchBar();
            // This is the key stored at the last search action, not the live text in the field, so
            // typing without submitting does not change it.
            return searchBar.getSearchKey();
        }
        return null;
    }

    private ContentPagerAdapter createPagerAdapter(ViewPager viewPager, SlidingTabLayout tabLayout) {
        // getChildFragmentManager makes this fragment the owner of the tab fragments, separate
        // from the activity's manager that holds the outer pages.
        ContentPagerAdapter adapter = new ContentPagerAdapter(getChildFragmentManager(), viewPager);
        viewPager.setAdapter(adapter);
        // The tab strip reads its titles and count from the adapter, so the adapter is attached on
        // the line above first.
        tabLayout.setViewPager(viewPager);
        // Starts a search on the selected tab when its keyword differs from the current one
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String keyword = getCurrentKeyword();
                // No search has been submitted yet, so there is no keyword to pass on.
                if(keyword == null){
                    return;
                }
                // Each category compares the keyword with its own and searches again only when
                // they differ; selecting the Video tab twice with the same keyword searches once.
                // The categories use differently named entry points: setKeyword, search and
                // startSearch. The All tab matches no branch, because it gets its results through
                // showResults.
                Fragment fragment = pagerAdapter.getItem(position);
                if(fragment instanceof CourseFragment){
                    CourseFragment courseFragment = (CourseFragment) fragment;
                    if(!keyword.equals(courseFragment.getKeyword())){
                        courseFragment.setKeyword(keyword);
                    }
                }else if(fragment instanceof VideoFragment){
                    VideoFragment videoFragment = (VideoFragment) fragment;
                    if(!keyword.equals(videoFragment.getKeyword())){
                        videoFragment.search(keyword);
                    }
                }else if(fragment instanceof LiveFragment){
                    LiveFragment liveFragment = (LiveFragment) fragment;
                    if(!keyword.equals(liveFragment.getKeyword())){
                        liveFragment.search(keyword);
                    }
                }else if(fragment instanceof CmtyFragment){
                    CmtyFragment cmtyFragment = (CmtyFragment) fragment;
                    if(!keyword.equals(cmtyFragment.getKeyword())){
                        cmtyFragment.setKeyword(keyword);
                    }
                }else if(fragment instanceof AlbumFragment){
                    AlbumFragment albumFragment = (AlbumFragment) fragment;
                    if(!keyword.equals(albumFragment.getKeyword())){
                        albumFragment.startSearch(keyword);
                    }
                }else if(fragment instanceof DynamicFragment){
                    DynamicFragment dynamicFragment = (DynamicFragment) fragment;
                    if(!keyword.equals(dynamicFragment.getKeyword())){
                        dynamicFragment.search(keyword);
                    }
                }else if(fragment instanceof TeacherFragment){
                    TeacherFragment teacherFragment = (TeacherFragment) fragment;
                    if(!keyword.equals(teacherFragment.getKeyword())){
                        teacherFragment.search(keyword);
                    }
                }

            }
        });
        return adapter;
    }
}
