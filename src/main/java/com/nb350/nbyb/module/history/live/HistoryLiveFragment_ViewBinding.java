/*
 * Binds the fragment's four view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id and requires a view of the expected type. Unbind nulls the
 * fields, and it may run only once per binding.
 */
package com.nb350.nbyb.module.history.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class HistoryLiveFragment_ViewBinding implements Unbinder {
  private HistoryLiveFragment target;

  @UiThread
  public HistoryLiveFragment_ViewBinding(HistoryLiveFragment target, View source) {
    this.target = target;

    // Fails when the id is missing or has the wrong type; the quoted field name identifies the
    // field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommendList, "field 'rvRecommendList'", RecyclerView.class);
    target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'clRecommend'", ConstraintLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", NbRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryLiveFragment target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvRecommendList = null;
    target.clRecommend = null;
    target.refreshView = null;
  }
}
