/*
 * Looks up LeftContainer's eight text views and its back button inside the container view it is
 * given, wires the button to onViewClicked, and clears all of them in unbind. LeftContainer's
 * constructor triggers this through ButterKnife.bind, so lookups start from that container rather
 * than the whole window.
 */
package com.nb350.nbyb.module.guess;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CuessDetailActivity$LeftContainer_ViewBinding implements Unbinder {
  private CuessDetailActivity.LeftContainer target;

  private View backView;

  @UiThread
  public CuessDetailActivity$LeftContainer_ViewBinding(final CuessDetailActivity.LeftContainer target, View source) {
    this.target = target;

    View view;
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The back button is both a bound field and a click target, so one lookup feeds both castView
    // and the listener. castView fails if the view found is not a Button.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    backView = view;
    // Debounced, so a fast double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CuessDetailActivity.LeftContainer target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvTheme = null;
    target.tvOption = null;
    target.tvSuccess = null;
    target.tvRate = null;
    target.tvNum = null;
    target.tvPeople = null;
    target.tvTime = null;
    target.btnBack = null;

    // Removing the listener drops its reference to the container, and backView is nulled with it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
