/*
 * Binds CoinDetailActivity's views: the constructor looks up seven fields under the given root and
 * attaches debouncing click listeners to llOpt and the back button, both forwarding to
 * onViewClicked. unbind can run only once; it nulls the fields and removes both listeners, so the
 * views no longer reach the activity.
 */
package com.nb350.nbyb.module.asset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CoinDetailActivity_ViewBinding implements Unbinder {
  private CoinDetailActivity target;

  private View viewLlOpt;

  private View viewTitleviewIvBack;

  @UiThread
  public CoinDetailActivity_ViewBinding(CoinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinDetailActivity_ViewBinding(final CoinDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
    target.tvOpt = Utils.findRequiredViewAsType(source, R.id.tvOpt, "field 'tvOpt'", TextView.class);
    // llOpt is both a field and a click target, so it is found once, cast into the field, and kept
    // in viewLlOpt so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.llOpt, "field 'llOpt' and method 'onViewClicked'");
    target.llOpt = Utils.castView(view, R.id.llOpt, "field 'llOpt'", LinearLayout.class);
    viewLlOpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_coinNum = Utils.findRequiredViewAsType(source, R.id.tv_coinNum, "field 'tv_coinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    viewTitleviewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvTxt = null;
    target.tvOpt = null;
    target.llOpt = null;
    target.tv_coinNum = null;

    viewLlOpt.setOnClickListener(null);
    viewLlOpt = null;
    viewTitleviewIvBack.setOnClickListener(null);
    viewTitleviewIvBack = null;
  }
}
