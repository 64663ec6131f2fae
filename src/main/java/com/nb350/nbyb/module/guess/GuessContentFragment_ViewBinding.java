/*
 * Butter Knife binding for GuessContentFragment. It finds the list and the swipe-refresh layout
 * under the given view and assigns them to the fragment's fields. unbind nulls both fields.
 */
package com.nb350.nbyb.module.guess;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class GuessContentFragment_ViewBinding implements Unbinder {
  private GuessContentFragment target;

  @UiThread
  public GuessContentFragment_ViewBinding(GuessContentFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call fails at the check above.
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;
  }
}
