/*
 * Binds CourseOtherFragment's list, refresh layout and category tab row to views in its layout,
 * and nulls them on unbind.
 */
package com.nb350.nbyb.v160.course.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class CourseOtherFragment_ViewBinding implements Unbinder {
  private CourseOtherFragment target;

  @UiThread
  public CourseOtherFragment_ViewBinding(CourseOtherFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id, or a view of an unexpected type, fails at bind time rather
    // than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
    target.rvCategoryTab = Utils.findRequiredViewAsType(source, R.id.rv_categoryTab, "field 'rvCategoryTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOtherFragment target = this.target;
    // Unbinding twice throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nbRefreshLayout = null;
    target.rvCategoryTab = null;
  }
}
