/*
 * Wires LiveForecastActivity's title and notice fields to their views and routes clicks on the
 * back icon to onViewClicked. The back view is kept in a field so unbind can remove its click
 * listener as well as clearing the activity's fields; unbind works once per binding.
 */
package com.nb350.nbyb.module.t_mgr_forecast;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class LiveForecastActivity_ViewBinding implements Unbinder {
  private LiveForecastActivity target;

  private View viewTitleBack;

  @UiThread
  public LiveForecastActivity_ViewBinding(LiveForecastActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveForecastActivity_ViewBinding(final LiveForecastActivity target, View source) {
    this.target = target;

    View view;
    target.titleview_tv_title = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleview_tv_title'", TextView.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one back tap does
    // not send several updates.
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
    LiveForecastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview_tv_title = null;
    target.etNotice = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
