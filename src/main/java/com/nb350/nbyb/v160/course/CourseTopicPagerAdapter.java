/*
 * Builds all pages once, in the constructor. Page 0 is a recommend page given the whole topic
 * list, and each topic adds a CourseOtherFragment page titled with the topic's name. Titles and
 * fragments live in two parallel lists, so page i's title and page i's fragment share an index.
 */
package com.nb350.nbyb.v160.course;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.v160.course.other.CourseOtherFragment;
import com.nb350.nbyb.v160.course.recommend.CourseRecommendFragment;

import java.util.ArrayList;
import java.util.List;

class CourseTopicPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    
    CourseTopicPagerAdapter(FragmentManager fm, List<edu_topic> topics) {
        super(fm);

        // A null topic list yields a pager with only the recommend page.
        if (topics == null) topics = new ArrayList<>();
        
        // 添加推荐科目
        titles.add("推荐");
        fragments.add(CourseRecommendFragment.newInstance(topics));
        
        // 添加动态科目
        for (int i = 0; i < topics.size(); i++) {
            String topicName = topics.get(i).getName();
            titles.add(topicName);
            fragments.add(CourseOtherFragment.newInstance(topics.get(i)));
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one, which lets CourseFragment reach a
        // live page through getItem.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
