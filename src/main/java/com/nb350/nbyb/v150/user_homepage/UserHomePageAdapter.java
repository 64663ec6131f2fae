/*
 * Backs the three-page ViewPager with fixed fragments for dynamics, communities and followings.
 * They are created once in the constructor, which also installs this adapter on the pager.
 * setCounts gathers three counts over one or more calls and, once all are known, jumps without
 * animation to a page picked from them, only the first time.
 */
package com.nb350.nbyb.v150.user_homepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.v150.teacher_homepage.course.CourseFragment;
import com.nb350.nbyb.v150.teacher_homepage.video.VideoFragment;
import com.nb350.nbyb.v150.user_homepage.attention.UserHomePageAttentionFragment;
import com.nb350.nbyb.v150.user_homepage.cmty.UserHomePageCmtyFragment;
import com.nb350.nbyb.v150.user_homepage.dynamic.UserHomePageDynamicFragment;

import java.util.ArrayList;

/**
 * 个人主页 导航栏位适配器
 */
public class UserHomePageAdapter extends FragmentPagerAdapter {

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  /** 页位fragment列表 */
  private final ArrayList<Fragment> fragments;

  /** ViewPager */
  private final ViewPager viewPager;

  UserHomePageAdapter(FragmentManager fragmentManager, ViewPager viewPager) {
    super(fragmentManager);
    this.viewPager = viewPager;

    fragments = new ArrayList<>();
    fragments.add(new UserHomePageDynamicFragment());
    fragments.add(new UserHomePageCmtyFragment());
    fragments.add(new UserHomePageAttentionFragment());

    // With a limit equal to the page count, all three fragments stay alive while swiping.
    viewPager.setOffscreenPageLimit(getCount());
    // The adapter is set only after the list is filled, because the pager asks getCount at that
    // point.
    viewPager.setAdapter(this);
  }

  private Integer dynamicCount;
  private Integer courseCount;
  private Integer videoCount;
  private boolean selectionDone = false;

  /**
   * Each count keeps the first non-null value it receives, and later values for it are ignored.
   * E.g. setCounts(0, null, 5) then setCounts(3, 2, 1) stores 0, 2, 5, so dynamic is 0, course is
   * 2, and the course branch is chosen.
   */
  void setCounts(Integer dynamicCount, Integer courseCount, Integer videoCount) {
    if (this.dynamicCount == null) this.dynamicCount = dynamicCount;
    if (this.courseCount == null) this.courseCount = courseCount;
    if (this.videoCount == null) this.videoCount = videoCount;

    if (this.dynamicCount != null && this.courseCount != null && this.videoCount != null) {
      // selectionDone makes the page choice happen at most once per adapter.
      if (!selectionDone) {
        selectionDone = true;

        if (this.dynamicCount > 0) {
          selectPageOfClass(UserHomePageDynamicFragment.class);
        } else if (this.courseCount > 0) {
          selectPageOfClass(CourseFragment.class);
        } else if (this.videoCount > 0) {
          selectPageOfClass(VideoFragment.class);
        } else {
          selectPageOfClass(UserHomePageDynamicFragment.class);
        }
      }
    }
  }

  /**
   * Jumps to each page whose fragment class equals pagerClass exactly, so subclasses do not match;
   * if none matches, the current page stays.
   */
  private void selectPageOfClass(Class pagerClass) {
    final int count = getCount();
    for (int i = 0; i < count; i++) {
      Fragment item = getItem(i);
      Class<? extends Fragment> c = item.getClass();
      if (c.equals(pagerClass)) {
        viewPager.setCurrentItem(i, false);
      }
    }
  }
}
