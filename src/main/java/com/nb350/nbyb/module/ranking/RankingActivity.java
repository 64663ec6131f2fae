/*
 * Hosts the ranking screen: a two-page ViewPager (teacher ranking first, user ranking second)
 * below a RankingHeader that holds a two-tab indicator and a period button. Page swipes and
 * indicator taps are kept in sync in both directions. Each tab remembers its own period index in
 * this activity. The teacher fragment reads that index when it reloads, and the header's
 * right-hand text shows the current tab's period title. Picking a period from the header dialog
 * stores the index for the current tab, updates the text, and refreshes that fragment.
 */
package com.nb350.nbyb.module.ranking;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.ranking.teacher.RankingTeacherFragment;
import com.nb350.nbyb.module.ranking.user.RankingUserFragment;
import com.nb350.nbyb.mvp.BaseActivity;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rankingHeader)
    RankingHeader rankingHeader;


    /**
     * Period index for the user tab, kept apart from the teacher tab's so each page keeps its own
     * choice; 0 maps to RankingType "日榜".
     */
    public int userRankIndex = 0;
    /**
     * Period index for the teacher tab; RankingTeacherFragment.onRefresh reads it, e.g. 0 selects
     * teacherBankName "mian_t_day_bank".
     */
    public int teacherRankIndex = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        RankingPagerAdapter rankingPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(rankingPagerAdapter);
        //同步指示器选中状态
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Routes a swipe through the indicator's setOnItemClick override, which moves the
                // highlight to page i; the view argument is unused there, so null is passed.
                rankingHeader.getIndexAdapter().setOnItemClick(null, i);
            }
        });
        //指示器点击事件
        rankingHeader.getIndexAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewPager.setCurrentItem(position);
                // Reads the page back from the ViewPager rather than using position, so the
                // fragment looked up is the one actually shown.
                Fragment currentFragment = rankingPagerAdapter.getItem(viewPager.getCurrentItem());
                if (currentFragment instanceof RankingTeacherFragment) {
                    //根据榜单，设置右上角taxt
                    rankingHeader.setRightTxt(RankingType.fromIndex(teacherRankIndex).title);
                } else if (currentFragment instanceof RankingUserFragment) {
                    //根据榜单，设置右上角taxt
                    rankingHeader.setRightTxt(RankingType.fromIndex(userRankIndex).title);
                }
            }
        });
//        RankingHeader对话框回调
        rankingHeader.setOnDialogListener(new RankingHeader.OnDialogListener() {
            @Override
            public void onOptionSelected(DialogInterface dialog, int which, String selectOption) {
                Fragment currentFragment = rankingPagerAdapter.getItem(viewPager.getCurrentItem());
                if (currentFragment instanceof RankingTeacherFragment) {
                    // The index must be stored before onRefresh, because the fragment builds its
                    // request from this field.
                    teacherRankIndex = which;
                    rankingHeader.setRightTxt(RankingType.fromIndex(teacherRankIndex).title);
                    ((RankingTeacherFragment) currentFragment).onRefresh();
                } else if (currentFragment instanceof RankingUserFragment) {
                    userRankIndex = which;
                    rankingHeader.setRightTxt(RankingType.fromIndex(userRankIndex).title);
                    ((RankingUserFragment) currentFragment).onRefresh();
                }

            }
        });

    }

    @Override
    protected void setStatusBar() {
        // Red status bar with light mode off, to match the red header.
        StatusBarUtils.setColor(this, Color.parseColor("#F44236"), 0);
        StatusBarUtils.setLightMode(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }


    /**
     * Holds the two page fragments in a list so the activity can reach the live instance of each
     * page through getItem.
     */
    class RankingPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        RankingPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new RankingTeacherFragment());
            fragments.add(new RankingUserFragment());
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating a new one, so instanceof checks and
            // onRefresh calls hit the page on screen.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // FragmentPagerAdapter may hand back a fragment the FragmentManager already holds (for
            // example after recreation) instead of calling getItem; storing it keeps getItem
            // pointing at the attached fragment.
            fragments.set(position, fragment);
            return fragment;
        }


        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
