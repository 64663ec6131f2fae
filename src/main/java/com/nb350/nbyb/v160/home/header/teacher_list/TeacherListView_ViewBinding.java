/*
 * Connects TeacherListView's fields and click handler to views found under a source view. The
 * target itself serves as the source, because the layout is inflated into it. unbind clears all of
 * it.
 */
package com.nb350.nbyb.v160.home.header.teacher_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class TeacherListView_ViewBinding implements Unbinder {
  private TeacherListView target;

  private View moreButtonView;

  @UiThread
  public TeacherListView_ViewBinding(TeacherListView target) {
    // The custom view is its own root, so it is both the target and the place where views are
    // searched.
    this(target, target);
  }

  @UiThread
  public TeacherListView_ViewBinding(final TeacherListView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // A missing moreButton fails here, naming the onViewClicked method it was needed for.
    view = Utils.findRequiredView(source, R.id.moreButton, "method 'onViewClicked'");
    moreButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the teacher list only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    // The listener is removed as well, so the button no longer holds a reference to the cleared
    // target.
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
  }
}
