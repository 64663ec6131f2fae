/*
 * Connects RedPaperDialog's ButterKnife fields and click methods to views in the dialog, and
 * undoes that in unbind. Every id is required, so a missing view fails at binding time. tvMoneyBag
 * is both a field and a click target, so it is kept both as a field on the dialog and as a
 * listener holder here.
 */
package com.nb350.nbyb.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class RedPaperDialog_ViewBinding implements Unbinder {
  private RedPaperDialog target;

  private View viewTvMoneyBag;

  private View viewIvClose;

  private View viewIvOpen;

  private View viewTvKnow;

  @UiThread
  public RedPaperDialog_ViewBinding(RedPaperDialog target) {
    // Looks the views up in the decor view, which already holds the content the dialog set in its
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaperDialog_ViewBinding(final RedPaperDialog target, View source) {
    this.target = target;

    View view;
    target.rlCloseUI = Utils.findRequiredViewAsType(source, R.id.rlCloseUI, "field 'rlCloseUI'", RelativeLayout.class);
    target.rlOpenUI = Utils.findRequiredViewAsType(source, R.id.rlOpenUI, "field 'rlOpenUI'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMoneyBag, "field 'tvMoneyBag' and method 'onViewClicked2'");
    target.tvMoneyBag = Utils.castView(view, R.id.tvMoneyBag, "field 'tvMoneyBag'", TextView.class);
    viewTvMoneyBag = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOpen, "method 'onViewClicked'");
    viewIvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onViewClicked2'");
    viewTvKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaperDialog target = this.target;
    // A second unbind throws, which is why RedPaperDialog nulls its unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCloseUI = null;
    target.rlOpenUI = null;
    target.tvMoney = null;
    target.tvMoneyBag = null;

    // Removing the listeners drops the views' references to the dialog.
    viewTvMoneyBag.setOnClickListener(null);
    viewTvMoneyBag = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
    viewTvKnow.setOnClickListener(null);
    viewTvKnow = null;
  }
}
