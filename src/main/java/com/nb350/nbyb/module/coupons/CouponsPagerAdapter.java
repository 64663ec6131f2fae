/*
 * Supplies the three coupon pages in the order unused, used, expired. Each page is a fresh
 * CouponsFragment told which status to request, and the tab titles come from the same array.
 */
package com.nb350.nbyb.module.coupons;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 优惠券 - ViewPager - 适配器。
 */

public class CouponsPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = {"未使用", "已使用", "已失效"};

    public CouponsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new CouponsFragment();
        Bundle bundle = new Bundle();
        // Position 0, 1 or 2 becomes status "1", "2" or "3". CouponsActivity.updateTabTitles
        // relies on this same order.
        bundle.putString("request_param_status", (position + 1) + "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
