package com.nb350.nbyb.v160.course_room;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import com.nb350.nbyb.v160.course_room.comment.CourseRoomCommentFragment;
import com.nb350.nbyb.v160.course_room.detail.CourseRoomDetailFragment;
import com.nb350.nbyb.v160.course_room.index.CourseRoomIndexFragment;
import com.nb350.nbyb.v160.course_room.recommend.CourseRoomRecommendFragment;

/**
 * The fragments are created once per adapter and reused, and any instances the fragment manager
 * restores replace them, so the refresh and select calls reach the instances on screen.
 */
class CourseRoomPagerAdapter extends FragmentPagerAdapter {

    /**
     * Array order fixes the positions: 0 is the introduction, 1 the catalogue, 2 the comments
     * and 3 the recommended courses.
     */
    private String[] titles = new String[]{"介绍", "目录", "评论", "推荐"};

    private CourseRoomDetailFragment detailFragment;
    private CourseRoomIndexFragment indexFragment;
    private CourseRoomCommentFragment commentFragment;
    private CourseRoomRecommendFragment recommendFragment;

    CourseRoomPagerAdapter(FragmentManager fm) {
        super(fm);

        detailFragment = new CourseRoomDetailFragment();
        indexFragment = new CourseRoomIndexFragment();
        commentFragment = new CourseRoomCommentFragment();
        recommendFragment = new CourseRoomRecommendFragment();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions follow the titles order.
        if (position == 0) {
            return detailFragment;
        } else if (position == 1) {
            return indexFragment;
        } else if (position == 2) {
            return commentFragment;
        } else if (position == 3) {
            return recommendFragment;
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            detailFragment = (CourseRoomDetailFragment) fragment;
        } else if (position == 1) {
            indexFragment = (CourseRoomIndexFragment) fragment;
        } else if (position == 2) {
            commentFragment = (CourseRoomCommentFragment) fragment;
        } else if (position == 3) {
            recommendFragment = (CourseRoomRecommendFragment) fragment;
        }
        return fragment;
    }

    void refreshDetail() {
        detailFragment.loadCourseData();
    }

    void refreshIndex() {
        indexFragment.loadData();
    }

    void selectChapter(int hour_id, boolean select) {
        indexFragment.updateItem(hour_id, select);
    }

    @Override
    public int getCount() {
        // The pager asks only for positions below this count.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
