/*
 * Shows the user's guesses as two swipeable pages under a SegmentTabLayout, and keeps the selected
 * tab and the selected page in step in both directions. initData sets the title text and then
 * calls setupTabs. setupTabs gives the pager a GuessPagerAdapter that builds one
 * GuessContentFragment per title, passing the page index. The back icon in the title bar finishes
 * the activity.
 */
package com.nb350.nbyb.module.guess;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;

/**
 * 我的竞猜
 */

public class GuessActivity extends BaseActivity {
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.tab)
    SegmentTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * The two listeners drive each other's setters: a swipe moves the tab through onPageSelected,
     * and a tab tap moves the page through onTabSelect.
     */
    private void setupTabs(SegmentTabLayout tabLayout, ViewPager pager) {
        String[] titles = new String[]{"发起记录", "参与记录"};


        tabLayout.setTabData(titles);
        // The page count comes from the length of titles, so each title yields one page; index 0
        // becomes the own-list fragment and index 1 the joined-list fragment.
        pager.setAdapter(new GuessPagerAdapter(getSupportFragmentManager(), titles));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                pager.setCurrentItem(position);
            }
        });

        // Opens on index 1 ("参与记录"); this runs after the page listener is attached, so the tab is
        // moved to match the page.
        pager.setCurrentItem(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("我的竞猜");
        setupTabs(tab, vp);
    }

    @Override
    protected BaseView getView() {
        // Returns null because this screen has no MVP view of its own; the list fragments each
        // carry their own presenter.
        return null;
    }

    @OnClick(R.id.titleview_iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;

            default:
        }
    }


    /**
     * getItem builds a fresh fragment for the requested index; FragmentPagerAdapter calls it only
     * when the fragment manager holds no fragment for that page yet.
     */
    private class GuessPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;

        GuessPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }


        @Override
        public Fragment getItem(int position) {
            return GuessContentFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

    }
}
