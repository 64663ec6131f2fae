/*
 * Attaches RechargeCnyActivity's annotated view fields and its click handler to the layout, and
 * detaches them on unbind. Each field is looked up by id as a required view of the declared type,
 * and a missing view fails with an exception naming the field. Four views, tvAuth, tvAttention,
 * back and tvRecharge, get a debouncing click listener that forwards to onViewClicked, which
 * dispatches on the view id. The clickable views are kept in fields so unbind can remove their
 * listeners after it nulls the activity's fields.
 */
package com.nb350.nbyb.module.asset;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class RechargeCnyActivity_ViewBinding implements Unbinder {
  private RechargeCnyActivity target;

  private View tvAuthView;

  private View tvAttentionView;

  private View backView;

  private View tvRechargeView;

  @UiThread
  public RechargeCnyActivity_ViewBinding(RechargeCnyActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCnyActivity_ViewBinding(final RechargeCnyActivity target, View source) {
    this.target = target;

    View view;
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    // tvAuth is both a field and a click source, so it is found once, cast to TextView and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvAuth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    tvAuthView = view;
    // Debouncing drops a quick repeated tap, so a double tap does not start two authorize or
    // withdraw actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.etInputMoney, "field 'etInputMoney'", EditText.class);
    target.tvNbWxName = Utils.findRequiredViewAsType(source, R.id.tvNbWxName, "field 'tvNbWxName'", TextView.class);
    target.llCopyNbWxName = Utils.findRequiredViewAsType(source, R.id.llCopyNbWxName, "field 'llCopyNbWxName'", LinearLayout.class);
    // The back and withdraw buttons are click sources only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecharge, "method 'onViewClicked'");
    tvRechargeView = view;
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
    RechargeCnyActivity target = this.target;
    // A second unbind throws; target is cleared first so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.tvAuth = null;
    target.tvAttention = null;
    target.tvMoney = null;
    target.etInputMoney = null;
    target.tvNbWxName = null;
    target.llCopyNbWxName = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
