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
 * Binds PhoneFragmentOne's title, code input and send-code text to views under the given root, and
 * sends clicks on the send-code text and the next button to onViewClicked. unbind clears those
 * fields and both listeners, and throws if it is called twice.
 */
public class PhoneFragmentOne_ViewBinding implements Unbinder {
  private PhoneFragmentOne target;

  private View viewGetSmsCode;

  private View viewNext;

  @UiThread
  public PhoneFragmentOne_ViewBinding(final PhoneFragmentOne target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    // One lookup serves both the field and the click listener, so the same view is cast to
    // TextView and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_getSmsCode, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_getSmsCode, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button has no field on the fragment; it is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewNext = view;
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
    PhoneFragmentOne target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRealName = null;
    target.tvGetSmsCode = null;

    // Listeners are removed before the references are dropped, so neither view keeps calling the
    // fragment.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
