/*
 * Binds the activity's three @BindView fields by id from a root view and clears them on unbind.
 * The one-argument constructor uses the window's decor view as that root. Each lookup must find a
 * view of the expected type.
 */
package com.nb350.nbyb.v150.user_homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.indicator.Indicator;

public class UserHomePageActivity_ViewBinding implements Unbinder {
  private UserHomePageActivity activity;

  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity activity, View source) {
    this.activity = activity;

    activity.homePageHeader = Utils.findRequiredViewAsType(source, R.id.userHomePageHeader, "field 'homePageHeader'", UserHomePageHeader.class);
    activity.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", Indicator.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomePageActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means a second unbind call throws IllegalStateException instead
    // of nulling the fields again.
    this.activity = null;

    activity.homePageHeader = null;
    activity.indicator = null;
    activity.viewPager = null;
  }
}
