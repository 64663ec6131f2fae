/*
 * Supplies the four pages of the live room pager: chat, teacher, rank and recommend. The
 * constructor first looks for fragments the manager restored and creates new ones only when none
 * are found. New chat and recommend fragments get the teacher id through arguments, and the chat
 * fragment always receives the room session. After construction, updateRoomInfo passes room data
 * to all four fragments, and getItem hands the pager those same instances.
 */
package com.nb350.nbyb.v150.live_room.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.imclient.listener2.RoomSession;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.v150.live_room.rank.LiveRankFragment;
import com.nb350.nbyb.v150.live_room.talk.LiveIMFragment;
import com.nb350.nbyb.v150.live_room.recommend.LiveRecommendFragment;
import com.nb350.nbyb.v150.live_room.teacher.LiveTeacherFragment;

/**
 * Pages are created once in the constructor, or taken from the fragment manager when it has
 * restored them, and the same instances are returned on every call.
 */
public class LiveRoomPagerAdapter extends FragmentPagerAdapter {

    /**
     * This array sets the page count and titles. Its order must match the positions in getItem (0
     * chat, 1 teacher, 2 rank, 3 recommend).
     */
    private String[] titles = {"聊天", "讲师", "排行", "推荐"};

    /**
     * These are set once in the constructor and never null afterwards, so getItem and
     * updateRoomInfo need no null checks.
     */
    private final LiveIMFragment imFragment;
    private final LiveTeacherFragment teacherFragment;
    private final LiveRankFragment rankFragment;
    private final LiveRecommendFragment recommendFragment;

    /**
     * 创建推荐Fragment，通过bundle传入teacherId
     */
    private LiveRecommendFragment createRecommendFragment(String mCurrentTeacherId) {
        LiveRecommendFragment recommendFragment = new LiveRecommendFragment();
        Bundle bundle = new Bundle();
        // The chat fragment's arguments use the same key.
        bundle.putString("bundle_teacherId", mCurrentTeacherId);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * Returns the first fragment in the manager whose class is cls or a subclass of it. On a fresh
     * start the list is empty, so the result is null.
     */
    private static <T extends Fragment> T findRestored(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    public LiveRoomPagerAdapter(FragmentManager fm, String mCurrentTeacherId, RoomSession mRoomSession) {
        super(fm);
        // FragmentPagerAdapter reattaches fragments it finds by tag and calls getItem only when
        // none exists. Reusing restored instances keeps the fragments on screen the same as the
        // ones updateRoomInfo reaches.
        LiveIMFragment restoredIm = findRestored(fm, LiveIMFragment.class);
        if (restoredIm != null) {
            imFragment = restoredIm;
        } else {
            imFragment = new LiveIMFragment();
            Bundle imArgs = new Bundle();
            imArgs.putString("bundle_teacherId", mCurrentTeacherId);
            imFragment.setArguments(imArgs);
        }
        // The session is not stored in the arguments, so a restored chat fragment needs it set
        // again as well.
        imFragment.setImClient(mRoomSession);
        LiveTeacherFragment restoredTeacher = findRestored(fm, LiveTeacherFragment.class);
        teacherFragment = restoredTeacher != null ? restoredTeacher : new LiveTeacherFragment();
        LiveRankFragment restoredRank = findRestored(fm, LiveRankFragment.class);
        rankFragment = restoredRank != null ? restoredRank : new LiveRankFragment();
        LiveRecommendFragment restoredRecommend = findRestored(fm, LiveRecommendFragment.class);
        // A restored recommend or chat fragment keeps its old arguments, so the teacher id passed
        // in now does not reach it.
        recommendFragment = restoredRecommend != null ? restoredRecommend : createRecommendFragment(mCurrentTeacherId);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return imFragment;
        } else if (position == 1) {
            return teacherFragment;
        } else if (position == 2) {
            return rankFragment;
        } else if (position == 3) {
            return recommendFragment;
        }
        // Positions outside 0..3 yield null. getCount keeps the pager inside that range.
        return null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check. A position outside 0..3 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    /**
     * Returns the array itself, so a caller that changes it also changes the pager's titles.
     */
    public String[] getTitles() {
        return titles;
    }

    public LiveIMFragment getImFragment() {
        return imFragment;
    }

    /**
     * Sends the same object to all four fragments, each through its own method.
     */
    public void updateRoomInfo(room_roomInfo roomInfo) {
        imFragment.setRoomInfo(roomInfo);
        teacherFragment.bindRoomInfo(roomInfo);
        rankFragment.showRoomInfo(roomInfo);
        recommendFragment.setRoomInfo(roomInfo);
    }
}
