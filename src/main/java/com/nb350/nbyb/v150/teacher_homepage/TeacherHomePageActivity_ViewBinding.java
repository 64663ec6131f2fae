/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one looks up each id
 * under source and casts it to the field's type, with the description string naming the field if
 * the view is missing or of another type. unbind may run only once per binding.
 */
package com.nb350.nbyb.v150.teacher_homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nb350.nbyb.widget.indicator.Indicator;
import com.nb350.nbyb.widget.publish_button.PublishButton;

public class TeacherHomePageActivity_ViewBinding implements Unbinder {
  private TeacherHomePageActivity target;

  @UiThread
  public TeacherHomePageActivity_ViewBinding(TeacherHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherHomePageActivity_ViewBinding(TeacherHomePageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
    target.nbRefresh = Utils.findRequiredViewAsType(source, R.id.nbRefresh, "field 'nbRefresh'", NbRefreshLayout.class);
    target.largeHeader = Utils.findRequiredViewAsType(source, R.id.largeHeader, "field 'largeHeader'", LargeHeader.class);
    target.smallHeader = Utils.findRequiredViewAsType(source, R.id.smallHeader, "field 'smallHeader'", SmallHeader.class);
    target.indicatorList = Utils.findRequiredViewAsType(source, R.id.indicatorList, "field 'indicatorList'", Indicator.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publishButton, "field 'publishButton'", PublishButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomePageActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference this binding set, so the activity no longer holds views after
    // unbinding.
    target.toolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.nbRefresh = null;
    target.largeHeader = null;
    target.smallHeader = null;
    target.indicatorList = null;
    target.publishButton = null;
  }
}
