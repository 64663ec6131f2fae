/*
 * Wires HistoryCourseFragment's list, refresh layout, recommendation list and recommendation
 * container from the fragment's root view. unbind clears those four fields again.
 */
package com.nb350.nbyb.module.history.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class HistoryCourseFragment_ViewBinding implements Unbinder {
  private HistoryCourseFragment target;

  /**
   * Only this two-argument form exists, so the caller supplies the inflated root view. Each lookup
   * throws if the id is missing or the view has the wrong type.
   */
  @UiThread
  public HistoryCourseFragment_ViewBinding(HistoryCourseFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", NbRefreshLayout.class);
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommendList, "field 'rvRecommendList'", RecyclerView.class);
    target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'clRecommend'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCourseFragment target = this.target;
    // No click listeners are bound here, so unbind only nulls the fields. Calling it a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshView = null;
    target.rvRecommendList = null;
    target.clRecommend = null;
  }
}
