/*
 * Connects FavoriteActivity's title, list and refresh fields, plus its back-button handler, to
 * views in the inflated layout, and undoes that in unbind. Each lookup is required, so the layout
 * must already be set when the constructor runs.
 */
package com.nb350.nbyb.module.favorite;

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

public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View backView;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    // Searches from the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    target.titleview_tv_title = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleview_tv_title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked, and with it finish, runs
    // once per burst.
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
    FavoriteActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview_tv_title = null;
    target.rvList = null;
    target.srlRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
