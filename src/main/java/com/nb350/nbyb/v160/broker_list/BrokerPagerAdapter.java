/*
 * Turns the list of broker types into pager pages: each entry's name becomes a tab title and its
 * code seeds a BrokerListFragment. Titles and fragments are built together in the constructor, so
 * index i in both lists refers to the same type.
 */
package com.nb350.nbyb.v160.broker_list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.v160.broker_list.fragment.BrokerListFragment;

import java.util.ArrayList;
import java.util.List;

class BrokerPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BrokerListFragment> fragments = new ArrayList<>();

    BrokerPagerAdapter(FragmentManager fm, List<dict_child> infos) {
        super(fm);

        // A null list yields an adapter with zero pages rather than failing.
        if (infos == null) {
            infos = new ArrayList<>();
        }

        titles.clear();
        fragments.clear();
        for (int i = 0; i < infos.size(); i++) {
            dict_child info = infos.get(i);
            titles.add(info.name);
            fragments.add(BrokerListFragment.newInstance(info.code));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Hands back the fragment made in the constructor rather than creating one per call.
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
