/*
 * Shows the watch-history screen: a title bar with a clear action above a three-tab pager of
 * history lists. initData reads the starting tab from the launching intent, sets the title texts
 * and builds the pager. It keeps the adapter so that a click on the right title text can find the
 * visible tab's fragment and ask it to clear its own history. The back button closes the screen.
 */
package com.nb350.nbyb.module.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.module.history.course.HistoryCourseFragment;
import com.nb350.nbyb.module.history.live.HistoryLiveFragment;
import com.nb350.nbyb.module.history.video.HistoryVideoFragment;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.titleview_tv_title)
    TextView titleview_tv_title;
    @BindView(R.id.titleview_tv_right)
    TextView titleview_tv_right;

    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_page)
    ViewPager vpPage;

    private HistoryPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Index into the pager's tabs, defaulting to 0, the first tab. A caller passing 2 opens
        // the third tab directly.
        int initPageIndex = intent.getIntExtra("intent_initPageIndex", 0);

        titleview_tv_title.setText("观看历史");

        titleview_tv_right.setVisibility(View.VISIBLE);
        titleview_tv_right.setText("清空");

        pagerAdapter = setupPager(vpPage, stlTab);
        // Runs after the adapter is set, and with no animation, so the screen opens on the
        // requested tab instead of sliding to it.
        vpPage.setCurrentItem(initPageIndex, false);
    }

    private HistoryPagerAdapter setupPager(ViewPager vpPage, SlidingTabLayout tabLayout) {
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(getSupportFragmentManager());
        // Setting the limit to the page count (3) keeps every page created while it is off screen.
        vpPage.setOffscreenPageLimit(adapter.getCount());
        vpPage.setAdapter(adapter);
        tabLayout.setViewPager(vpPage, adapter.getTitles());
        return adapter;
    }

    @OnClick({R.id.titleview_tv_right, R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.titleview_tv_right: {
                // getItem returns the instance the adapter stored for that position, so the
                // request goes to that fragment.
                Fragment fragment = pagerAdapter.getItem(vpPage.getCurrentItem());
                // The live page takes requestClearHistory and the others take clearHistory. A
                // fragment of any other type is ignored.
                if (fragment instanceof HistoryLiveFragment) {
                    ((HistoryLiveFragment) fragment).requestClearHistory();
                } else if (fragment instanceof HistoryVideoFragment) {
                    ((HistoryVideoFragment) fragment).clearHistory();
                } else if (fragment instanceof HistoryCourseFragment) {
                    ((HistoryCourseFragment) fragment).clearHistory();
                }
                break;
            }
        }
    }
}
