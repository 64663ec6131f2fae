/*
 * Wires HistoryActivity's views and clicks. The constructor looks up each view in the source
 * hierarchy, stores it in the activity's fields, and routes clicks on the right title text and the
 * back button to onViewClicked. The two clickable views are kept in fields so that unbind can
 * detach their listeners and clear every reference. unbind may run only once.
 */
package com.nb350.nbyb.module.history;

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

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View view2131231897;

  private View view2131231894;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleview_tv_title = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleview_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleview_tv_right, "field 'titleview_tv_right' and method 'onViewClicked'");
    target.titleview_tv_right = Utils.castView(view, R.id.titleview_tv_right, "field 'titleview_tv_right'", TextView.class);
    view2131231897 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    view2131231894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview_tv_title = null;
    target.titleview_tv_right = null;
    target.stlTab = null;
    target.vpPage = null;

    view2131231897.setOnClickListener(null);
    view2131231897 = null;
    view2131231894.setOnClickListener(null);
    view2131231894 = null;
  }
}
