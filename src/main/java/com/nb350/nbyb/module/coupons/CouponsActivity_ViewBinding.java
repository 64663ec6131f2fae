/*
 * Binds CouponsActivity's title, tab strip and pager fields to views found by id, and routes
 * back-button clicks to onViewClicked. unbind reverses this. Each instance binds one target once
 * and can be cleared only once.
 */
package com.nb350.nbyb.module.coupons;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  private View backButtonView;

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The back button is kept in a field so unbind can detach its listener. The debouncing
    // listener drops rapid repeat clicks before they reach onViewClicked.
    backButtonView = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target and then nulling it makes a second unbind throw instead of silently
    // running again.
    CouponsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleviewTvTitle = null;
    target.stlTab = null;
    target.vpContent = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
