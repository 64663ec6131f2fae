/*
 * Builds the fragment pages and tab titles for the category pager: a 全部 page first, then one page
 * per topic in list order, all sharing the same menu code.
 */
package com.nb350.nbyb.v160.course_category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.v160.course_category.fragment.CourseCategoryFragment;

import java.util.ArrayList;
import java.util.List;

class CourseCategoryPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    CourseCategoryPagerAdapter(FragmentManager fm, List<edu_topic> eduTopics, String menu_code) {
        super(fm);

        titles.add("全部");
        // This topic has only its name set; it gets no id.
        edu_topic allTopic = new edu_topic();
        allTopic.setName("全部");
        fragments.add(CourseCategoryFragment.newInstance(allTopic, menu_code));

        // titles and fragments grow in step, so index i in one matches index i in the other. For
        // example, 3 topics give 4 pages, and page 3 is the third topic.
        for (int i = 0; i < eduTopics.size(); i++) {
            edu_topic topic = eduTopics.get(i);
            titles.add(topic.getName());
            fragments.add(CourseCategoryFragment.newInstance(topic, menu_code));
        }
    }

    // 必须实现

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 必须实现

    @Override
    public int getCount() {
        return fragments.size();
    }

    // 标签

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
