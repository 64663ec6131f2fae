/*
 * Shows a contribution ranking for the logged-in user as three tabs, each backed by its own list
 * page. initData reads the user id from UserCache, then builds the pager; its adapter creates one
 * ContributionFragment per title, each given that id. The segment tabs and the pager follow each
 * other: picking a tab moves the pager, and a page change moves the tab highlight. The title
 * strings double as the keys that ContributionFragment.onRefresh switches on to choose its
 * request.
 */
package com.nb350.nbyb.module.t_mgr_contribution;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.util.UserCache;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 贡献榜
 */
public class ContributionActivity extends BaseActivity {

    @BindView(R.id.titleview_tv_title)
    TextView titleview_tv_title;

    @BindView(R.id.tab_title)
    SegmentTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribution_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        titleview_tv_title.setText("贡献榜");

        // The id must be read before initTabs because the adapter is built with it. The login bean
        // and its userinfo are dereferenced directly, so both must be present here.
        userId = UserCache.getLoginBean().userinfo.id;

        initTabs();
    }

    private void initTabs() {

        // These exact strings are matched in ContributionFragment.onRefresh. Renaming one here
        // without changing the other leaves that tab sending no request.
        String[] contributionTitles = {"日贡献榜", "周贡献榜", "总贡献榜"};
        // A limit of 3 exceeds the two neighbours any of the three pages can have, so every page
        // stays alive once loaded and switching tabs does not reload it.
        viewPager.setOffscreenPageLimit(3);
        ContributionPagerAdapter adapter = new ContributionPagerAdapter(getSupportFragmentManager(), contributionTitles, userId);
        viewPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        tabTitle.setTabData(contributionTitles);
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Tab selection drives the pager here, and onPageSelected below drives the tab
                // back, so tapping and swiping stay in sync.
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tabTitle.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        viewPager.setCurrentItem(0);

    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

    /**
     * Creates a fresh ContributionFragment for each position from its title and the uid.
     * FragmentStatePagerAdapter may destroy a page and recreate it later, and the fragment then
     * rebuilds itself from those arguments.
     */
    private class ContributionPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles;
        private String uid;

        public ContributionPagerAdapter(FragmentManager fm, String[] titles, String uid) {
            super(fm);
            this.titles = titles;
            this.uid = uid;
        }

        @Override
        public Fragment getItem(int position) {
            return ContributionFragment.newInstance(titles[position], uid);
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
}
