package com.nb350.nbyb.module.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

/**
 * Binds PhoneFragmentTwo's phone and code inputs and its send-code text, and routes clicks on the
 * send-code text and the submit button to onViewClicked, which tells them apart by view id. unbind
 * undoes all of this once and throws on a second call.
 */
public class PhoneFragmentTwo_ViewBinding implements Unbinder {
  private PhoneFragmentTwo target;

  private View viewGetSmsCode;

  private View viewSubmit;

  @UiThread
  public PhoneFragmentTwo_ViewBinding(final PhoneFragmentTwo target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'etSmsCode'", EditText.class);
    // The send-code view is both a field and a click source, so it is looked up once, cast to
    // TextView, and also kept here.
    view = Utils.findRequiredView(source, R.id.tv_getSmsCode, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_getSmsCode, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit has no field on the fragment; this reference exists only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    // Copying target to a local lets this.target be nulled first, which marks the binding spent
    // before the fields are cleared.
    PhoneFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;

    // Removing the listeners ends both views' hold on the fragment.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
