/*
 * Connects LiveSettingActivity's annotated fields and click handler to views in its layout through
 * ButterKnife. The constructor looks up the title text and the two edit fields, failing if an id
 * is missing or has the wrong type. It then routes clicks on the back and save views to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and can run
 * only once, because a second call throws.
 */
package com.nb350.nbyb.module.t_mgr_setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class LiveSettingActivity_ViewBinding implements Unbinder {
  private LiveSettingActivity target;

  /**
   * The back and save views are kept only so unbind can detach their listeners later.
   */
  private View viewBack;

  private View viewSave;

  @UiThread
  public LiveSettingActivity_ViewBinding(LiveSettingActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSettingActivity_ViewBinding(final LiveSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleview_tv_title = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleview_tv_title'", TextView.class);
    target.etPlacard = Utils.findRequiredViewAsType(source, R.id.etPlacard, "field 'etPlacard'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    viewSave = view;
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
    LiveSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the null check above.
    this.target = null;

    target.titleview_tv_title = null;
    target.etPlacard = null;
    target.etTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
