/*
 * Supplies the coupon dialog's two pages, usable and unusable, each a new ContentFragment set up
 * entirely through its argument Bundle. The course id, coin amount and previous coupon given to
 * the constructor go to both pages, the numbers as text, and each fragment builds its requests
 * from these arguments.
 */
package com.nb350.nbyb.module.courseorder.couponsDialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.user.coupon_use;

public class CouponPagerAdapter extends FragmentPagerAdapter {

    private String[] titles = {"可用优惠券", "不可用优惠券"};

    /**
     * 课程
     */
    private int courseId;

    /** 牛币支付 */
    private double cowCoin;

    /** 上一次选中的优惠券 */
    private coupon_use.ListBean selectedCoupon;

    public CouponPagerAdapter(FragmentManager fm, int courseId, double cowCoin,
        coupon_use.ListBean selectedCoupon) {
        super(fm);
        this.courseId = courseId;
        this.cowCoin = cowCoin;
        this.selectedCoupon = selectedCoupon;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a page not yet added to the FragmentManager, so
        // each page's fragment is created once there.
        Fragment contentFragment = new ContentFragment();

        // Example for page 1: position "1", useFlag "2", courseId as decimal text and cowCoin as
        // double text such as "5.0". ContentFragment reads these same keys.
        Bundle arguments = new Bundle();
        // 序号
        arguments.putString("param_position", "" + position);

        // uesFlag
        arguments.putString("param_useFlag", "" + (position + 1));
        // courseId
        arguments.putString("param_courseId", "" + courseId);
        // cowCoin
        arguments.putString("param_cowCoin", "" + cowCoin);

        // Both pages receive the same previously chosen coupon, which may be null.
        arguments.putSerializable("param_selectCouponBean", selectedCoupon);

        contentFragment.setArguments(arguments);
        return contentFragment;
    }

    @Override
    public int getCount() {
        // The page count and the tab titles come from the same two-entry array.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
