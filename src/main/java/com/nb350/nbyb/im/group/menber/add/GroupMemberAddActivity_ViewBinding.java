/*
 * Assigns the activity's title bar, tab strip RecyclerView and ViewPager fields from views looked
 * up by id, and nulls them again on unbind.
 */
package com.nb350.nbyb.im.group.menber.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.CommonTitleBar;

public class GroupMemberAddActivity_ViewBinding implements Unbinder {
  private GroupMemberAddActivity target;

  @UiThread
  public GroupMemberAddActivity_ViewBinding(GroupMemberAddActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberAddActivity_ViewBinding(GroupMemberAddActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the quoted field name in
    // the message, instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.rvNavigateTab = Utils.findRequiredViewAsType(source, R.id.rv_navigateTab, "field 'rvNavigateTab'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAddActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvNavigateTab = null;
    target.viewPager = null;
  }
}
