/*
 * Builds the two fixed pages of the member-add screen: one GroupMemberAddFragment per view type
 * for the same group, plus a starting label for each tab.
 */
package com.nb350.nbyb.im.group.menber.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.im.group.menber.add.fragment.GroupMemberAddFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 成员添加。
 */
class GroupMemberPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexes in fragments and titles line up, so position i has both its fragment and its label.
     */
    private ArrayList<GroupMemberAddFragment> fragments;
    private List<String> titles;

    GroupMemberPagerAdapter(FragmentManager fm, int groupId) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Labels start with a zero count; the activity later finds each tab by the text before the
        // parenthesis.
        titles.add("我的粉丝(0)");
        titles.add("购课用户(0)");
        // Page order matters: the activity maps page 0 to view type 2 and page 1 to view type 1.
        fragments.add(GroupMemberAddFragment.newInstance(2, groupId));
        fragments.add(GroupMemberAddFragment.newInstance(1, groupId));
    }

    @NonNull
    @Override
    public GroupMemberAddFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
