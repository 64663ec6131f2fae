/*
 * Finds the fragment's recycler view and publish button by id when constructed, and clears both
 * fields when unbound.
 */
package com.nb350.nbyb.v150.user_homepage.dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.publish_button.PublishButton;

public class UserHomePageDynamicFragment_ViewBinding implements Unbinder {
  private UserHomePageDynamicFragment target;

  @UiThread
  public UserHomePageDynamicFragment_ViewBinding(UserHomePageDynamicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publishButton, "field 'publishButton'", PublishButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomePageDynamicFragment target = this.target;
    // Clearing target below makes a second unbind reach this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.publishButton = null;
  }
}
