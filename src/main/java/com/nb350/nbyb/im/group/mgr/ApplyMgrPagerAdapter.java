/*
 * Supplies the three request-list pages for one group, pairing each position with a title and an
 * ApplyMgrFragment built for one request state. Titles and fragments are parallel lists, so entry
 * i in one must describe entry i in the other.
 */
package com.nb350.nbyb.im.group.mgr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.im.group.mgr.fragment.ApplyMgrFragment;

import java.util.ArrayList;
import java.util.List;

class ApplyMgrPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    //------------------------------------------------------------------- constructor.start -------------------------------------------------------------------//

    ApplyMgrPagerAdapter(FragmentManager fm, int groupId) {
        super(fm);

        // Each label ends in a "(...)" placeholder until ApplyMgrActivity.updateTabCount swaps in
        // the real count.
        titles.add("申请中(...)");
        titles.add("已同意(...)");
        titles.add("已拒绝(...)");

        // State codes go in pending, accepted, rejected order (2, 1, 3) to match the titles above,
        // not in numeric order.
        fragments.add(ApplyMgrFragment.newInstance(groupId, 2)); // 申请中
        fragments.add(ApplyMgrFragment.newInstance(groupId, 1)); // 已同意
        fragments.add(ApplyMgrFragment.newInstance(groupId, 3)); // 已拒绝
    }

    //------------------------------------------------------------------- constructor.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- override.start -------------------------------------------------------------------//

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The fragments are built once in the constructor, so getItem returns the same instance
        // for a position every time.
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

    //------------------------------------------------------------------- override.end -------------------------------------------------------------------//
}
