/*
 * Connects HotCourseActivity to its layout: the constructor finds the title, list and refresh
 * views and stores them in the activity's fields. It also routes back-button clicks to
 * onViewClicked. unbind clears those fields and the listener, and can run only once per binding.
 */
package com.nb350.nbyb.module.coursehot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class HotCourseActivity_ViewBinding implements Unbinder {
  private HotCourseActivity target;

  private View clickTarget;

  @UiThread
  public HotCourseActivity_ViewBinding(HotCourseActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotCourseActivity_ViewBinding(final HotCourseActivity target, View source) {
    this.target = target;

    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    clickTarget = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    // The debouncing listener forwards each accepted click to the activity's handler.
    clickTarget.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) {

        target.onViewClicked(view);

    }});
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCourseActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.titleviewTvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the last path from the button back to the activity.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
