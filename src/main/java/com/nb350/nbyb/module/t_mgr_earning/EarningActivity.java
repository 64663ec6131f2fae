/*
 * Hosts two pages, gifts and props, in a ViewPager kept in step with a SegmentTabLayout, plus a
 * title-bar button that opens a date range popup. The button's label, the ViewPager and the popup
 * are public fields because the page fragments reach into them. EarningGiftFragment registers its
 * own page and date listeners on them, writes the label back, and dereferences dropdownMenu when
 * binding those listeners.
 */
package com.nb350.nbyb.module.t_mgr_earning;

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
import com.nb350.nbyb.widget.popup.DateSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class EarningActivity extends BaseActivity {
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.titleview_tv_right)
    public TextView titleviewTvRight;

    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Shared with the page fragments, which add their own OnDateSelectListener as
     * EarningGiftFragment does.
     */
    public DateSelectPopup dropdownMenu;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_earning;
    }

    @Override
    protected BaseView getView() {
        // No presenter view is supplied; this activity sends no requests of its own.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("收礼明细");

        titleviewTvRight.setVisibility(View.VISIBLE);
        // Starts at "今日" to match the gift page's default Day range.
        titleviewTvRight.setText("今日");
        setupTabs(viewPager, segmentTabLayout);
    }

    @OnClick({R.id.titleview_iv_back, R.id.titleview_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.titleview_tv_right:
                // Opens the popup anchored to the right title text.
                dropdownMenu.showPopupWindow(titleviewTvRight);
                break;
        }
    }


    private void setupTabs(ViewPager container, SegmentTabLayout tab) {
        String[] tabTitles = new String[]{"礼物", "道具"};

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new EarningGiftFragment());
        fragments.add(new EarningPropFragment());

        // A limit equal to the page count keeps both fragments alive when switching, so their
        // loaded lists and listeners are not torn down.
        container.setOffscreenPageLimit(fragments.size());
        container.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        tab.setTabData(tabTitles);
        // Tab taps move the pager and pager swipes move the tab, so the two stay on the same
        // index.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                container.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab.setCurrentTab(position);
            }
        });
        container.setCurrentItem(0);

        dropdownMenu = new DateSelectPopup(this);
        // This listener only updates the label text; reloading data is left to the listeners the
        // fragments add.
        dropdownMenu.addOnDateSelectListener(new DateSelectPopup.OnDateSelectListener() {
            @Override
            public void onDateSelected(int position, String text) {
                titleviewTvRight.setText(text);
            }
        });
    }

    /**
     * Serves the fragments in list order, so index 0 is the gift page and index 1 the prop page,
     * matching tabTitles.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
