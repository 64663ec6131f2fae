/*
 * Looks up the fragment's list and refresh-layout views under the given root and assigns them to
 * its fields; unbind clears both fields and the stored target.
 */
package com.nb350.nbyb.v160.broker_list.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class BrokerListFragment_ViewBinding implements Unbinder {
  private BrokerListFragment target;

  @UiThread
  public BrokerListFragment_ViewBinding(BrokerListFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from source or belongs to another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nbRefresh = Utils.findRequiredViewAsType(source, R.id.nbRefresh, "field 'nbRefresh'", NbRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerListFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nbRefresh = null;
  }
}
