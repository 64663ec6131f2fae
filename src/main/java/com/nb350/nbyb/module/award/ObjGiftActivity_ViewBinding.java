/*
 * Connects ObjGiftActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also sets click listeners on the OK button and the back
 * arrow, and both listeners forward to onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it can run only once because it nulls the target first.
 */
package com.nb350.nbyb.module.award;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class ObjGiftActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private ObjGiftActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View btnOkView;
  private View backView;

  @UiThread
  public ObjGiftActivity_ViewBinding(ObjGiftActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjGiftActivity_ViewBinding(final ObjGiftActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
    // missing any of these ids therefore fails here, not later with a null field.
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tvGift, "field 'tvGift'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tvExpressCompany, "field 'tvExpressCompany'", TextView.class);
    target.llExpressCompany = Utils.findRequiredViewAsType(source, R.id.llExpressCompany, "field 'llExpressCompany'", LinearLayout.class);
    target.tvExpressId = Utils.findRequiredViewAsType(source, R.id.tvExpressId, "field 'tvExpressId'", TextView.class);
    target.llExpressId = Utils.findRequiredViewAsType(source, R.id.llExpressId, "field 'llExpressId'", LinearLayout.class);
    View view;
    // btnOk is both a field and a click target, so it is found once untyped, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener ignores a click that follows one just handled, so a quick double
    // tap on OK sends one receive request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity, only the click method, so it is held just in
    // backView.
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    backView = view;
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
    ObjGiftActivity target = this.target;
    // A second unbind throws here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.tvAddress = null;
    target.tvGift = null;
    target.sdvImg = null;
    target.tvExpressCompany = null;
    target.llExpressCompany = null;
    target.tvExpressId = null;
    target.llExpressId = null;
    target.btnOk = null;

    // Removing the listeners stops later clicks from reaching the activity through the listener
    // objects after unbinding.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
