/*
 * Binds RechargeRecordActivity's view fields and back-button click to views found by id under a
 * root view, and undoes that in unbind. The single-argument constructor uses the window's decor
 * view as the root. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.nb350.nbyb.module.asset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  private View backView;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view's type differs, so
    // the layout and the fields must agree.
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener forwards the click to onViewClicked and drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.recyclerView = null;
    target.nbRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
