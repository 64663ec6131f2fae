/*
 * Supplies one TopicListFragment per tab: a leading fragment with a null type code, then one per
 * topic type. All of them are created in the constructor and returned by index.
 */
package com.nb350.nbyb.v150.topic_list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.v150.topic_list.other.TopicListFragment;

import java.util.ArrayList;
import java.util.List;

class TopicListPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<TopicListFragment> fragments;

    TopicListPagerAdapter(FragmentManager fm, List<cbo_topicType> topicTypes) {
        super(fm);
        fragments = createFragments(topicTypes);
    }

    private ArrayList<TopicListFragment> createFragments(List<cbo_topicType> topicTypes) {
        if (topicTypes == null) {
            return null;
        }

        ArrayList<TopicListFragment> fragments = new ArrayList<>();
        // The null-code fragment is page 0, matching the fixed first title the activity adds. That
        // fragment treats a null code as the ranked hot list.
        fragments.add(TopicListFragment.newInstance(null));
        for (int i = 0, size = topicTypes.size(); i < size; i++) {
            fragments.add(TopicListFragment.newInstance(topicTypes.get(i).getCode()));
        }
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
