/*
 * Connects GroupHomeActivity's three annotated view fields to their views by id, looking them up
 * under the activity's decor view by default. Each lookup requires the view to exist with the
 * expected type. unbind clears the fields and the stored target, and a second call throws.
 */
package com.nb350.nbyb.im.group.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.LightTitleBar;

public class GroupHomeActivity_ViewBinding implements Unbinder {
  private GroupHomeActivity target;

  @UiThread
  public GroupHomeActivity_ViewBinding(GroupHomeActivity target) {
    // The activity's window decor view is the root the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupHomeActivity_ViewBinding(GroupHomeActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusbar, "field 'statusBar'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", LightTitleBar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHomeActivity target = this.target;
    // The target is cleared first, so a second unbind fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.titleBar = null;
    target.fragmentContainer = null;
  }
}
