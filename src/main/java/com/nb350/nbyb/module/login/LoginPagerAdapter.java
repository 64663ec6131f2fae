/*
 * Supplies a three-page login pager (SMS phone entry, SMS code entry, password login) and lets the
 * login screen switch pages and reach the live code-entry fragment. The order of pages in the
 * constructor fixes the indexes that the show methods pass to the pager. instantiateItem keeps the
 * list pointing at the fragments actually attached.
 */
package com.nb350.nbyb.module.login;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.widget.NoScrollViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoginPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held weakly so the adapter does not keep the pager alive; each show method does nothing once
     * the pager has been collected.
     */
    private final WeakReference<NoScrollViewPager> pagerRef;
    private List<Fragment> fragments = new ArrayList<>();

    LoginPagerAdapter(FragmentManager fm, NoScrollViewPager pager) {
        super(fm);
        pagerRef = new WeakReference<>(pager);
        fragments.add(new SMSLoginOneFragment());
        fragments.add(new SMSLoginTwoFragment());
        fragments.add(new PwdLoginFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager may return a fragment it restored rather than the one created in
        // the constructor.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Storing the returned instance keeps findSmsLoginTwoFragment pointing at the attached
        // fragment.
        fragments.set(position, fragment);
        return fragment;
    }

    SMSLoginTwoFragment findSmsLoginTwoFragment() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof SMSLoginTwoFragment) {
                return (SMSLoginTwoFragment) fragment;
            }
        }
        // Null when no list entry is an SMSLoginTwoFragment.
        return null;
    }

    void showPwdLogin() {
        NoScrollViewPager pager = pagerRef.get();
        if (pager != null) {
            // Index 2 is PwdLoginFragment, the third entry added in the constructor.
            pager.setCurrentItem(2, true);
        }
    }

    void showSmsLoginOne() {
        NoScrollViewPager pager = pagerRef.get();
        if (pager != null) {
            // Index 0 is SMSLoginOneFragment, the first entry added in the constructor.
            pager.setCurrentItem(0, true);
        }
    }

    void showSmsLoginTwo() {
        NoScrollViewPager pager = pagerRef.get();
        if (pager != null) {
            pager.setCurrentItem(1, true);
        }
    }
}
