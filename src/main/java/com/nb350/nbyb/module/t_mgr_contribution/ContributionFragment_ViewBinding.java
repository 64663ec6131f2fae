/*
 * Binds ContributionFragment's list and refresh layout to views under the fragment's root view,
 * and clears them again in unbind.
 */
package com.nb350.nbyb.module.t_mgr_contribution;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class ContributionFragment_ViewBinding implements Unbinder {
  private ContributionFragment target;

  @UiThread
  public ContributionFragment_ViewBinding(ContributionFragment target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has a different type, so after binding neither
    // field is null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nbRefreshLayout = null;
  }
}
