package com.nb350.nbyb.v160.course_room;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.v160.course_room.detail.CourseRoomDetailFragment;
import com.nb350.nbyb.v160.course_room.index.CourseRoomIndexFragment;

/**
 * Both fragments are created once per adapter and reused, so the refresh and select calls reach
 * the instances on screen.
 */
class CourseRoomPagerAdapter extends FragmentPagerAdapter {

    /**
     * Array order fixes the positions: 0 is the introduction, 1 is the catalogue.
     */
    private String[] titles = new String[]{"介绍", "目录"};

    private final CourseRoomDetailFragment detailFragment;
    private final CourseRoomIndexFragment indexFragment;

    CourseRoomPagerAdapter(FragmentManager fm) {
        super(fm);

        detailFragment = new CourseRoomDetailFragment();
        indexFragment = new CourseRoomIndexFragment();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions follow the titles order, with 0 for detail and 1 for the catalogue.
        if (position == 0) {
            return detailFragment;
        } else if (position == 1) {
            return indexFragment;
        } else {
            return null;
        }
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
        // The pager asks only for positions below this count, 0 and 1.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
