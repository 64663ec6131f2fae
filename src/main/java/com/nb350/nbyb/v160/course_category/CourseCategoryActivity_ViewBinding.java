/*
 * Connects the four view fields of CourseCategoryActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches the given root view.
 */
package com.nb350.nbyb.v160.course_category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.banner.TaoBanner;

public class CourseCategoryActivity_ViewBinding implements Unbinder {
  private CourseCategoryActivity target;

  @UiThread
  public CourseCategoryActivity_ViewBinding(CourseCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCategoryActivity_ViewBinding(CourseCategoryActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a wrong view class fails here rather
    // than later.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.taoBanner = Utils.findRequiredViewAsType(source, R.id.taoBanner, "field 'taoBanner'", TaoBanner.class);
    target.rvNavigateTab = Utils.findRequiredViewAsType(source, R.id.rv_navigateTab, "field 'rvNavigateTab'", RecyclerView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryActivity target = this.target;
    // A second unbind fails, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set.
    target.commonTitleBar = null;
    target.taoBanner = null;
    target.rvNavigateTab = null;
    target.vpContent = null;
  }
}
