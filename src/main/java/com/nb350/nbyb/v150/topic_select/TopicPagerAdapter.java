/*
 * Builds one ContentFragment per topic type when the adapter is created, in list order, and hands
 * them to a ViewPager by position. Each fragment gets whatever getCode returns for its type, so
 * page i lists topics of types.get(i).
 */
package com.nb350.nbyb.v150.topic_select;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.v150.topic_select.fragment.ContentFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicPagerAdapter extends FragmentPagerAdapter {
    private final List<ContentFragment> fragments;

    TopicPagerAdapter(FragmentManager fm, @NonNull List<cbo_topicType> types) {
        super(fm);
        // The fragments are created only here, and getItem hands back these same instances instead
        // of building new ones.
        this.fragments = createFragments(types);
    }

    private List<ContentFragment> createFragments(@NonNull List<cbo_topicType> types) {
        List<ContentFragment> result = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            cbo_topicType type = types.get(i);
            result.add(ContentFragment.newInstance(type.getCode()));
        }
        return result;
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
