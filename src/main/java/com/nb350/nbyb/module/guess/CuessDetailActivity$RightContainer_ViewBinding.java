/*
 * Looks up RightContainer's nine text views and its back button under the underscore-prefixed ids,
 * searching inside the container view it is given. It routes back-button taps to
 * RightContainer.onViewClicked and releases everything in unbind. RightContainer's constructor
 * triggers this through ButterKnife.bind.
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

public class CuessDetailActivity$RightContainer_ViewBinding implements Unbinder {
  private CuessDetailActivity.RightContainer target;

  private View backView;

  @UiThread
  public CuessDetailActivity$RightContainer_ViewBinding(final CuessDetailActivity.RightContainer target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so binding fails at once if any of these ids is missing from the
    // right-hand container's subtree.
    target.TvId = Utils.findRequiredViewAsType(source, R.id._tvId, "field 'TvId'", TextView.class);
    target.TvTheme = Utils.findRequiredViewAsType(source, R.id._tvTheme, "field 'TvTheme'", TextView.class);
    target.TvOption = Utils.findRequiredViewAsType(source, R.id._tvOption, "field 'TvOption'", TextView.class);
    target.TvSuccess = Utils.findRequiredViewAsType(source, R.id._tvSuccess, "field 'TvSuccess'", TextView.class);
    target.TvRate = Utils.findRequiredViewAsType(source, R.id._tvRate, "field 'TvRate'", TextView.class);
    target.TvBetTitle = Utils.findRequiredViewAsType(source, R.id._tvBetTitle, "field 'TvBetTitle'", TextView.class);
    target.TvBetCoin = Utils.findRequiredViewAsType(source, R.id._tvBetCoin, "field 'TvBetCoin'", TextView.class);
    target.TvEarning = Utils.findRequiredViewAsType(source, R.id._tvEarning, "field 'TvEarning'", TextView.class);
    target.TvTime = Utils.findRequiredViewAsType(source, R.id._tvTime, "field 'TvTime'", TextView.class);
    // One lookup serves both the BtnBack field and the click listener. castView fails if the view
    // found is not a Button.
    view = Utils.findRequiredView(source, R.id._btnBack, "field 'BtnBack' and method 'onViewClicked'");
    target.BtnBack = Utils.castView(view, R.id._btnBack, "field 'BtnBack'", Button.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so finish is requested once per burst.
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
    CuessDetailActivity.RightContainer target = this.target;
    // target is nulled first, so calling unbind twice throws rather than clearing fields on a
    // detached container.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvId = null;
    target.TvTheme = null;
    target.TvOption = null;
    target.TvSuccess = null;
    target.TvRate = null;
    target.TvBetTitle = null;
    target.TvBetCoin = null;
    target.TvEarning = null;
    target.TvTime = null;
    target.BtnBack = null;

    // Detaching the listener removes the back button's reference to the container, and backView is
    // nulled with it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
