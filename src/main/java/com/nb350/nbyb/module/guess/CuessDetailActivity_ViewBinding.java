/*
 * Finds CuessDetailActivity's title view and wires the title bar's back icon to onViewClicked, and
 * releases both in unbind. The inner containers are bound separately through their own binding
 * classes.
 */
package com.nb350.nbyb.module.guess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CuessDetailActivity_ViewBinding implements Unbinder {
  private CuessDetailActivity target;

  private View backView;

  @UiThread
  public CuessDetailActivity_ViewBinding(CuessDetailActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuessDetailActivity_ViewBinding(final CuessDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    backView = view;
    // Debounced, so repeated quick taps on the back icon call finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CuessDetailActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the title view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
