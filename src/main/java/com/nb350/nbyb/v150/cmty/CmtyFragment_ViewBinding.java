/*
 * ButterKnife binding that looks up CmtyFragment's header, tab strip, pager and refresh layout in
 * the given root view and clears them on unbind. Each lookup fails if the view is missing or has
 * another type.
 */
package com.nb350.nbyb.v150.cmty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.cmty.header.CmtyHomeHeader;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class CmtyFragment_ViewBinding implements Unbinder {
  private CmtyFragment target;

  @UiThread
  public CmtyFragment_ViewBinding(CmtyFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.homeHeader, "field 'header'", CmtyHomeHeader.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", NbRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmtyFragment target = this.target;
    // A second unbind throws because the target was dropped on the first. Afterwards all four
    // fields are null, which is the case CmtyFragment.onDestroy checks for the header.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rvTab = null;
    target.vpPager = null;
    target.srlRefresh = null;
  }
}
