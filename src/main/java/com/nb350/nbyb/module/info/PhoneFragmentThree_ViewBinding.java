package com.nb350.nbyb.module.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

/**
 * Connects PhoneFragmentThree's finish button to its no-argument onViewClicked and removes that
 * listener on unbind, which throws if run twice.
 */
public class PhoneFragmentThree_ViewBinding implements Unbinder {
  private PhoneFragmentThree target;

  private View viewFinish;

  @UiThread
  public PhoneFragmentThree_ViewBinding(final PhoneFragmentThree target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    viewFinish = view;
    // The clicked view is dropped because the target method takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFragmentThree target = this.target;
    // A null target means the bindings were already released, so a second unbind fails here before
    // touching the stored view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
