/*
 * Binds the recharge screen's views to the RechargeActivity's fields and sends clicks from sixteen
 * of those views to the activity's single onViewClicked handler. The constructor looks up every
 * view under a root view, stores it on the activity and, for clickable ones, also keeps its own
 * reference before attaching a debouncing listener. unbind reverses this by clearing the
 * activity's fields and detaching every listener, and may run only once per binding. Each view id
 * must exist in the layout with the expected type, or binding fails during construction.
 */
package com.nb350.nbyb.module.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

/**
 * Implements ButterKnife's Unbinder so the activity can release its views through one unbind call;
 * one instance serves one activity.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses it as the flag that rejects a second
   * unbind.
   */
  private RechargeActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's field, so unbind can remove its
   * listener; for the back arrow, minus, plus and the three submit views the activity has no
   * field, so this is the only reference.
   */
  private View viewRlContainer100;

  private View viewRlContainer500;

  private View viewRlContainer1000;

  private View viewRlContainer5000;

  private View viewRlContainer20000;

  private View viewEtInput;

  private View viewTvCoinCount;

  private View viewRlAliPay;

  private View viewRlWeChatPay;

  private View viewTvSelectCoupon;

  private View viewTitleviewIvBack;

  private View viewTvSub;

  private View viewTvPlus;

  private View viewBtnSubmit;

  private View viewBtnSubmitTest;

  private View viewBtnSubmitTest2;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // The target is stored first so unbind can later tell a live binding from a cleared one.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoin100 = Utils.findRequiredViewAsType(source, R.id.tv_coin100, "field 'tvCoin100'", TextView.class);
    target.tvRmb10 = Utils.findRequiredViewAsType(source, R.id.tv_rmb10, "field 'tvRmb10'", TextView.class);
    // Clickable views take three steps: find once, cast to the field's type, then keep the same
    // View locally, so the activity's field and this binding share one object.
    view = Utils.findRequiredView(source, R.id.rl_container100, "field 'rlContainer100' and method 'onViewClicked'");
    target.rlContainer100 = Utils.castView(view, R.id.rl_container100, "field 'rlContainer100'", RelativeLayout.class);
    viewRlContainer100 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, and that gate is shared by all such listeners, so a fast double tap on one package,
    // or on two different views, calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so the activity has to tell
        // the views apart by id; a new clickable view needs its own case there.
        target.onViewClicked(v);
      }
    });
    target.tvCoin500 = Utils.findRequiredViewAsType(source, R.id.tv_coin500, "field 'tvCoin500'", TextView.class);
    target.tvRmb50 = Utils.findRequiredViewAsType(source, R.id.tv_rmb50, "field 'tvRmb50'", TextView.class);
    // Same find, cast, store and listen sequence as the 100 package, repeated for 500, 1000, 5000
    // and 20000.
    view = Utils.findRequiredView(source, R.id.rl_container500, "field 'rlContainer500' and method 'onViewClicked'");
    target.rlContainer500 = Utils.castView(view, R.id.rl_container500, "field 'rlContainer500'", RelativeLayout.class);
    viewRlContainer500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoin1000 = Utils.findRequiredViewAsType(source, R.id.tv_coin1000, "field 'tvCoin1000'", TextView.class);
    target.tvRmb100 = Utils.findRequiredViewAsType(source, R.id.tv_rmb100, "field 'tvRmb100'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_container1000, "field 'rlContainer1000' and method 'onViewClicked'");
    target.rlContainer1000 = Utils.castView(view, R.id.rl_container1000, "field 'rlContainer1000'", RelativeLayout.class);
    viewRlContainer1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoin5000 = Utils.findRequiredViewAsType(source, R.id.tv_coin5000, "field 'tvCoin5000'", TextView.class);
    target.tvRmb500 = Utils.findRequiredViewAsType(source, R.id.tv_rmb500, "field 'tvRmb500'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_container5000, "field 'rlContainer5000' and method 'onViewClicked'");
    target.rlContainer5000 = Utils.castView(view, R.id.rl_container5000, "field 'rlContainer5000'", RelativeLayout.class);
    viewRlContainer5000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoin20000 = Utils.findRequiredViewAsType(source, R.id.tv_coin20000, "field 'tvCoin20000'", TextView.class);
    target.tvRmb2000 = Utils.findRequiredViewAsType(source, R.id.tv_rmb2000, "field 'tvRmb2000'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_container20000, "field 'rlContainer20000' and method 'onViewClicked'");
    target.rlContainer20000 = Utils.castView(view, R.id.rl_container20000, "field 'rlContainer20000'", RelativeLayout.class);
    viewRlContainer20000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditText gets a click listener as well, so tapping the input box also goes through
    // onViewClicked, alongside normal text entry.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    viewEtInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coinCount, "field 'tvCoinCount' and method 'onViewClicked'");
    target.tvCoinCount = Utils.castView(view, R.id.tv_coinCount, "field 'tvCoinCount'", TextView.class);
    viewTvCoinCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two payment rows are clickable so the activity can record which payment method was
    // chosen.
    view = Utils.findRequiredView(source, R.id.rl_aliPay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = Utils.castView(view, R.id.rl_aliPay, "field 'rlAliPay'", RelativeLayout.class);
    viewRlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weChatPay, "field 'rlWeChatPay' and method 'onViewClicked'");
    target.rlWeChatPay = Utils.castView(view, R.id.rl_weChatPay, "field 'rlWeChatPay'", RelativeLayout.class);
    viewRlWeChatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound by type and get no local reference, since they have no listener
    // to detach.
    target.tvCoinAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_coinAllNumber, "field 'tvCoinAllNumber'", TextView.class);
    target.tvRMBAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_RMBAllNumber, "field 'tvRMBAllNumber'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    // The test-pay container and its two inputs are required too, so the layout must contain them
    // even when they are never shown.
    target.ll_testPay = Utils.findRequiredViewAsType(source, R.id.ll_testPay, "field 'll_testPay'", LinearLayout.class);
    target.et_submitTest = Utils.findRequiredViewAsType(source, R.id.et_submitTest, "field 'et_submitTest'", EditText.class);
    target.et_submitTest2 = Utils.findRequiredViewAsType(source, R.id.et_submitTest2, "field 'et_submitTest2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selectCoupon, "field 'tvSelectCoupon' and method 'onViewClicked'");
    target.tvSelectCoupon = Utils.castView(view, R.id.tv_selectCoupon, "field 'tvSelectCoupon'", TextView.class);
    viewTvSelectCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SimpleDraweeView is Fresco's image view; its cast fails unless the layout declares that
    // exact type or a subclass.
    target.sdv_banner = Utils.findRequiredViewAsType(source, R.id.sdv_banner, "field 'sdv_banner'", SimpleDraweeView.class);

    // These views have no activity field, so the description names only the method and nothing is
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    viewTitleviewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onViewClicked'");
    viewTvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit and both test-submit buttons go to the same handler as every other view, not to
    // separate methods.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submitTest, "method 'onViewClicked'");
    viewBtnSubmitTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submitTest2, "method 'onViewClicked'");
    viewBtnSubmitTest2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on a binding that is still live; a second call throws IllegalStateException instead
   * of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else marks the binding as released even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields stops it from holding its view tree after unbind; any later
    // use of these fields in the activity gets null.
    target.titleviewTvTitle = null;
    target.tvAccount = null;
    target.tvCoin = null;
    target.tvCoin100 = null;
    target.tvRmb10 = null;
    target.rlContainer100 = null;
    target.tvCoin500 = null;
    target.tvRmb50 = null;
    target.rlContainer500 = null;
    target.tvCoin1000 = null;
    target.tvRmb100 = null;
    target.rlContainer1000 = null;
    target.tvCoin5000 = null;
    target.tvRmb500 = null;
    target.rlContainer5000 = null;
    target.tvCoin20000 = null;
    target.tvRmb2000 = null;
    target.rlContainer20000 = null;
    target.etInput = null;
    target.tvCoinCount = null;
    target.rlAliPay = null;
    target.rlWeChatPay = null;
    target.tvCoinAllNumber = null;
    target.tvRMBAllNumber = null;
    target.tvTip = null;
    target.tv_experience = null;
    target.ll_testPay = null;
    target.et_submitTest = null;
    target.et_submitTest2 = null;
    target.tvSelectCoupon = null;
    target.sdv_banner = null;

    // Each listener captures the final target, so removing it from the view breaks the link from
    // the view tree back to the activity; the local field is then dropped as well.
    viewRlContainer100.setOnClickListener(null);
    viewRlContainer100 = null;
    viewRlContainer500.setOnClickListener(null);
    viewRlContainer500 = null;
    viewRlContainer1000.setOnClickListener(null);
    viewRlContainer1000 = null;
    viewRlContainer5000.setOnClickListener(null);
    viewRlContainer5000 = null;
    viewRlContainer20000.setOnClickListener(null);
    viewRlContainer20000 = null;
    viewEtInput.setOnClickListener(null);
    viewEtInput = null;
    viewTvCoinCount.setOnClickListener(null);
    viewTvCoinCount = null;
    viewRlAliPay.setOnClickListener(null);
    viewRlAliPay = null;
    viewRlWeChatPay.setOnClickListener(null);
    viewRlWeChatPay = null;
    viewTvSelectCoupon.setOnClickListener(null);
    viewTvSelectCoupon = null;
    viewTitleviewIvBack.setOnClickListener(null);
    viewTitleviewIvBack = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewTvPlus.setOnClickListener(null);
    viewTvPlus = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnSubmitTest.setOnClickListener(null);
    viewBtnSubmitTest = null;
    viewBtnSubmitTest2.setOnClickListener(null);
    viewBtnSubmitTest2 = null;
  }
}
