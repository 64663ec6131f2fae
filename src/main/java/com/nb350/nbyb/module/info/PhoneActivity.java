/*
 * Hosts a three-step phone change: verify the old phone, enter the new phone, then a finish page,
 * each a fragment in a pager the user cannot swipe. The fragments move the flow forward by calling
 * setPage. They pass the token from step one to step two through setCheckToken and getCheckToken,
 * so step one must store it before step two submits.
 */
package com.nb350.nbyb.module.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：(修改手机)
 */

public class PhoneActivity extends BaseActivity {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    //验证旧手机成功后获得的checkToken
    private String checkToken;

    @Override
    protected int getLayoutId() {return R.layout.activity_modify_phone;}

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("修改手机");
        //准备三个碎片
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PhoneFragmentOne());
        fragments.add(new PhoneFragmentTwo());
        fragments.add(new PhoneFragmentThree());
        //viewpager控制
        viewPager.setCanScroll(false);
        // Swiping is off, so setPage is the only way between pages, and the list order fixes the
        // indexes 0, 1 and 2 that the fragments use.
        viewPager.setAdapter(new PhoneFragmentAdapter(getSupportFragmentManager(),fragments));
    }

    /**
     * Serves the fragment instances built in initData, so getItem(i) returns list entry i rather
     * than creating a new fragment.
     */
    public class PhoneFragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        public PhoneFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override public int getCount() {return fragments.size();}
        @Override public Fragment getItem(int i) {return fragments.get(i);}
    }

    public String getCheckToken() {return checkToken;}

    public void setCheckToken(String checkToken) {this.checkToken = checkToken;}

    /**
     * Jumps without animation. The null check skips the call once unbind has set viewPager to
     * null.
     */
    public void setPage(int Index){
        if(viewPager!=null) viewPager.setCurrentItem(Index,false);
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.titleview_iv_back) {finish();}
    }
}
