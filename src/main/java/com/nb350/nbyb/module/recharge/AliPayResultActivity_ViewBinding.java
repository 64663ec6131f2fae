/*
 * Connects the activity's three text views and two back controls to its layout. The constructor
 * looks each one up by id, requires it to exist, and sends clicks on both back views through
 * DebouncingOnClickListener to onViewClicked. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears the activity's fields and the listeners, and
 * only once.
 */
package com.nb350.nbyb.module.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class AliPayResultActivity_ViewBinding implements Unbinder {
  private AliPayResultActivity target;

  /**
   * This field and backButtonView are kept only so that unbind can remove their click listeners
   * later.
   */
  private View titleViewBackView;

  private View backButtonView;

  @UiThread
  public AliPayResultActivity_ViewBinding(AliPayResultActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayResultActivity_ViewBinding(AliPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_resultTitle, "field 'tvResultTitle'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_resultDesc, "field 'tvResultDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    titleViewBackView = view;
    // DebouncingOnClickListener filters out quick repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayResultActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.tvResultTitle = null;
    target.tvResultDesc = null;

    // Removing the listeners drops the anonymous listeners, which hold the captured activity
    // reference.
    titleViewBackView.setOnClickListener(null);
    titleViewBackView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
