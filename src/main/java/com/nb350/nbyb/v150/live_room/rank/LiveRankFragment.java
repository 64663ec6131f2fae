/*
 * Hosts the three contribution-ranking pages behind a segment tab bar. The tabs and the ViewPager
 * are kept in step both ways from initData. The pager gets no pages until showRoomInfo receives a
 * room. It then installs a LiveRankPagerAdapter that builds one LiveRankContentFragment per title
 * for the room's uid.
 */
package com.nb350.nbyb.v150.live_room.rank;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.mvp.BaseFragment;

/**
 * 排行榜
 */
public class LiveRankFragment extends BaseFragment {

    /**
     * Passed to each page as its title, so these must stay identical to rankTitles in
     * LiveRankContentFragment for the ranking key to resolve.
     */
    private String[] titles = {"日贡献榜", "周贡献榜", "总贡献榜"};

    @BindView(R.id.tab_title)
    SegmentTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pc_video_rank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tabTitle.setTabData(titles);
        // A tap on a tab moves the pager, and a swipe on the pager moves the tab highlight below,
        // so either control keeps the other in sync.
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                tabTitle.setCurrentTab(i);
            }
        });
    }

    public void showRoomInfo(room_roomInfo room) {
        if (room != null) {
            // A null room leaves the pager as it was. Each non-null call installs a fresh adapter
            // built on the child fragment manager, since the pages are nested inside this
            // fragment.
            viewPager.setAdapter(new LiveRankPagerAdapter(getChildFragmentManager(), titles, room.uid));
        }
    }
}
