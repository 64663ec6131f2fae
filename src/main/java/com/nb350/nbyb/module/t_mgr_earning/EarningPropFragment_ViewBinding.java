/*
 * Connects the fragment's four bound view fields to views found by id under the given root view,
 * and clears them again on unbind. The constructor needs the inflated layout, and unbind may run
 * only once per binding.
 */
package com.nb350.nbyb.module.t_mgr_earning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class EarningPropFragment_ViewBinding implements Unbinder {
  private EarningPropFragment target;

  @UiThread
  public EarningPropFragment_ViewBinding(EarningPropFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type; the
    // quoted string names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_giftCount, "field 'tvGiftCount'", TextView.class);
    target.tvGiftCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_giftCountTitle, "field 'tvGiftCountTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningPropFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nbRefreshLayout = null;
    target.tvGiftCount = null;
    target.tvGiftCountTitle = null;
  }
}
