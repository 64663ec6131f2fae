package com.nb350.nbyb.v150.live_room.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.imclient.listener2.RoomSession;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.v150.live_room.rank.LiveRankFragment;
import com.nb350.nbyb.v150.live_room.recommend.LiveRecommendFragment;
import com.nb350.nbyb.v150.live_room.teacher.LiveTeacherFragment;

/**
 * Pages are created once in the constructor, and the same instances are returned on every call.
 */
public class LiveRoomPagerAdapter extends FragmentPagerAdapter {

    /**
     * This array sets the page count and titles. Its order must match the positions in getItem (0
     * teacher, 1 rank, 2 recommend).
     */
    private String[] titles = {"讲师", "排行", "推荐"};

    private final LiveTeacherFragment teacherFragment;
    private final LiveRankFragment rankFragment;
    private final LiveRecommendFragment recommendFragment;

    /**
     * 创建推荐Fragment，通过bundle传入teacherId
     */
    private LiveRecommendFragment createRecommendFragment(String mCurrentTeacherId) {
        LiveRecommendFragment recommendFragment = new LiveRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_teacherId", mCurrentTeacherId);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    public LiveRoomPagerAdapter(FragmentManager fm, String mCurrentTeacherId, RoomSession mRoomSession) {
        super(fm);
        teacherFragment = new LiveTeacherFragment();
        rankFragment = new LiveRankFragment();
        recommendFragment = createRecommendFragment(mCurrentTeacherId);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return teacherFragment;
        } else if (position == 1) {
            return rankFragment;
        } else if (position == 2) {
            return recommendFragment;
        }
        // Positions outside 0..2 yield null. getCount keeps the pager inside that range.
        return null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check. A position outside 0..2 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    /**
     * Returns the backing array itself, so writes by callers change the page titles.
     */
    public String[] getTitles() {
        return titles;
    }

    public void updateRoomInfo(room_roomInfo roomInfo) {
        teacherFragment.P2(roomInfo);
        rankFragment.P2(roomInfo);
        recommendFragment.Q2(roomInfo);
    }
}
