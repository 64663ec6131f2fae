/*
 * ButterKnife binding for CmtyDynamicFragment. The constructor looks up the refresh layout and the
 * RecyclerView in the given root view and fails if either is missing or has another type; unbind
 * clears both fields.
 */
package com.nb350.nbyb.v150.cmty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class CmtyDynamicFragment_ViewBinding implements Unbinder {
  private CmtyDynamicFragment target;

  @UiThread
  public CmtyDynamicFragment_ViewBinding(CmtyDynamicFragment target, View source) {
    this.target = target;

    target.nbRefresh = Utils.findRequiredViewAsType(source, R.id.nbRefresh, "field 'nbRefresh'", NbRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmtyDynamicFragment target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nbRefresh = null;
    target.recyclerView = null;
  }
}
