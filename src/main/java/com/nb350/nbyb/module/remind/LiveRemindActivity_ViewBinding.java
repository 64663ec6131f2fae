/*
 * Binds LiveRemindActivity's view fields and its back-button click. The constructors look up each
 * view by id in the source view and assign it to the activity. The source defaults to the window's
 * decor view. unbind clears those fields and the click listener. The lookup only works once the
 * activity's content view is set, and unbind may run only once.
 */
package com.nb350.nbyb.module.remind;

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
import com.nb350.nbyb.widget.IOSSwitchView;

public class LiveRemindActivity_ViewBinding implements Unbinder {
  private LiveRemindActivity target;

  private View backView;

  @UiThread
  public LiveRemindActivity_ViewBinding(LiveRemindActivity target) {
    // Using the decor view lets the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRemindActivity_ViewBinding(final LiveRemindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type. The description
    // string names the field in that error.
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.iosSwitchView = Utils.findRequiredViewAsType(source, R.id.iosSwitchView, "field 'iosSwitchView'", IOSSwitchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    backView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRemindActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.iosSwitchView = null;
    target.recyclerView = null;
    target.srlRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
