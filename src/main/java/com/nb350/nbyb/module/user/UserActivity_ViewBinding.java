/*
 * Connects UserActivity to its layout by finding the list and title bar views by id and storing
 * them in the activity's fields. unbind nulls both, and a second call throws because the first
 * call clears the target.
 */
package com.nb350.nbyb.module.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.view.UserTitleBar;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing view or a wrong type fails here with the field named
    // in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.userTitleBar = Utils.findRequiredViewAsType(source, R.id.userTitleBar, "field 'userTitleBar'", UserTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.userTitleBar = null;
  }
}
