/*
 * Binds TeacherListActivity's title bar, indicator, pager, refresh layout and header by id, and
 * unbind clears those fields again.
 */
package com.nb350.nbyb.v150.teacher_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nb350.nbyb.widget.indicator.Indicator;

public class TeacherListActivity_ViewBinding implements Unbinder {
  private TeacherListActivity target;

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the view is missing or of
    // another type.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.indicatorList = Utils.findRequiredViewAsType(source, R.id.indicatorList, "field 'indicatorList'", Indicator.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", NbRefreshLayout.class);
    // The header is bound as the custom TeacherListHeader type, so its adapter is built when the
    // layout inflates it.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TeacherListHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListActivity target = this.target;
    // Unbinding is allowed once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.indicatorList = null;
    target.vpPager = null;
    target.srlRefresh = null;
    target.header = null;
  }
}
