/*
 * Connects AssetActivity to its layout. The constructor looks up each bound view under the source
 * root, assigns the six text fields on the activity, and attaches a debouncing click listener to
 * each of the eleven clickable ids, all routing to onViewClicked. The clicked views are also kept
 * in this object's own fields so that unbind can detach their listeners. unbind clears the
 * activity's fields and every listener, so the views no longer reach the activity, and a second
 * call throws.
 */
package com.nb350.nbyb.module.asset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class AssetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as
   * released.
   */
  private AssetActivity target;

  /**
   * Held separately from target.tvGetCny because unbind nulls the activity field before it removes
   * this listener.
   */
  private View viewTvGetCny;

  private View viewTitleviewIvBack;

  private View viewTvGotoRecharge;

  private View viewTvGotoTask;

  private View viewRlRechargeRecordContainer;

  private View viewRlConsumeRecordContainer;

  private View viewRlCowCoin;

  private View viewRlCowBall;

  private View viewRlCny;

  private View viewIvGetCnyHelp;

  private View viewTvCouponsBtn;

  @UiThread
  public AssetActivity_ViewBinding(AssetActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetActivity_ViewBinding(final AssetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message, so a layout that lacks one of these views fails here at bind time
    // instead of later.
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.tvCowCoin = Utils.findRequiredViewAsType(source, R.id.tvCowCoin, "field 'tvCowCoin'", TextView.class);
    target.tvCowBall = Utils.findRequiredViewAsType(source, R.id.tvCowBall, "field 'tvCowBall'", TextView.class);
    target.tvCny = Utils.findRequiredViewAsType(source, R.id.tvCny, "field 'tvCny'", TextView.class);
    // tvGetCny is both a field and a click target, so it is found once, cast into the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tvGetCny, "field 'tvGetCny' and method 'onViewClicked'");
    target.tvGetCny = Utils.castView(view, R.id.tvGetCny, "field 'tvGetCny'", TextView.class);
    viewTvGetCny = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    // Views used only for clicks are not stored on the activity; the only reference to them lives
    // in this binding.
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    viewTitleviewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoRecharge, "method 'onViewClicked'");
    viewTvGotoRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoTask, "method 'onViewClicked'");
    viewTvGotoTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rechargeRecordContainer, "method 'onViewClicked'");
    viewRlRechargeRecordContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_consumeRecordContainer, "method 'onViewClicked'");
    viewRlConsumeRecordContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCowCoin, "method 'onViewClicked'");
    viewRlCowCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCowBall, "method 'onViewClicked'");
    viewRlCowBall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCny, "method 'onViewClicked'");
    viewRlCny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGetCnyHelp, "method 'onViewClicked'");
    viewIvGetCnyHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_couponsBtn, "method 'onViewClicked'");
    viewTvCouponsBtn = view;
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
    AssetActivity target = this.target;
    // Guards against a second unbind; target is nulled right after this check, so the check passes
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after it is destroyed.
    target.titleviewTvTitle = null;
    target.tvCowCoin = null;
    target.tvCowBall = null;
    target.tvCny = null;
    target.tvGetCny = null;
    target.tvCoupons = null;

    // Each anonymous listener captures target, so removing them breaks the link from view to
    // activity before the stored views are released.
    viewTvGetCny.setOnClickListener(null);
    viewTvGetCny = null;
    viewTitleviewIvBack.setOnClickListener(null);
    viewTitleviewIvBack = null;
    viewTvGotoRecharge.setOnClickListener(null);
    viewTvGotoRecharge = null;
    viewTvGotoTask.setOnClickListener(null);
    viewTvGotoTask = null;
    viewRlRechargeRecordContainer.setOnClickListener(null);
    viewRlRechargeRecordContainer = null;
    viewRlConsumeRecordContainer.setOnClickListener(null);
    viewRlConsumeRecordContainer = null;
    viewRlCowCoin.setOnClickListener(null);
    viewRlCowCoin = null;
    viewRlCowBall.setOnClickListener(null);
    viewRlCowBall = null;
    viewRlCny.setOnClickListener(null);
    viewRlCny = null;
    viewIvGetCnyHelp.setOnClickListener(null);
    viewIvGetCnyHelp = null;
    viewTvCouponsBtn.setOnClickListener(null);
    viewTvCouponsBtn = null;
  }
}
