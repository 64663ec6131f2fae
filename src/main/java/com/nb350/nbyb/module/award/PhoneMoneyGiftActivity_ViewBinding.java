/*
 * Connects PhoneMoneyGiftActivity to its layout. The constructor looks up every required view by
 * id and stores it in the activity's fields. It also attaches click listeners to the OK button,
 * the back arrow and the right-hand title item, and all three forward to onViewClicked. unbind
 * clears the fields and removes all three listeners, and it can run only once because it nulls the
 * target first.
 */
package com.nb350.nbyb.module.award;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class PhoneMoneyGiftActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to reject a second call.
   */
  private PhoneMoneyGiftActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View okView;
  private View backView;
  private View rightView;

  @UiThread
  public PhoneMoneyGiftActivity_ViewBinding(PhoneMoneyGiftActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneMoneyGiftActivity_ViewBinding(final PhoneMoneyGiftActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type, so a layout
    // missing any of these views fails during binding instead of leaving a null field.
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.getTvGift = Utils.findRequiredViewAsType(source, R.id.getTvGift, "field 'getTvGift'", TextView.class);
    target.getTvPhone = Utils.findRequiredViewAsType(source, R.id.getTvPhone, "field 'getTvPhone'", TextView.class);
    target.llGet = Utils.findRequiredViewAsType(source, R.id.llGet, "field 'llGet'", LinearLayout.class);
    target.notGetTvGift = Utils.findRequiredViewAsType(source, R.id.notGetTvGift, "field 'notGetTvGift'", TextView.class);
    target.notGetEtPhone = Utils.findRequiredViewAsType(source, R.id.notGetEtPhone, "field 'notGetEtPhone'", EditText.class);
    target.notGetEtPhoneConfirm = Utils.findRequiredViewAsType(source, R.id.notGetEtPhoneConfirm, "field 'notGetEtPhoneConfirm'", EditText.class);
    View view;
    // btnOk is both a field and a click target, so it is found once untyped, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    okView = view;
    // DebouncingOnClickListener ignores a click that follows one just handled, so a fast double
    // tap on OK runs the validation and submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order does not matter as long as every id exists; a missing one throws and leaves the
    // activity only partly bound.
    target.llNotGet = Utils.findRequiredViewAsType(source, R.id.llNotGet, "field 'llNotGet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand title item has no field in the activity, only the click method, so it is held
    // just in rightView.
    view = Utils.findRequiredView(source, R.id.titleview_tv_right, "method 'onViewClicked'");
    rightView = view;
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
    PhoneMoneyGiftActivity target = this.target;
    // A second unbind throws here instead of running on fields and views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.getTvGift = null;
    target.getTvPhone = null;
    target.llGet = null;
    target.notGetTvGift = null;
    target.notGetEtPhone = null;
    target.notGetEtPhoneConfirm = null;
    target.btnOk = null;
    target.llNotGet = null;

    // Removing the listeners stops later clicks from reaching the activity through the listener
    // objects after unbinding.
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
