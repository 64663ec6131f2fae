/*
 * Binds PinHeader's five annotated fields to views found by id and routes its two click targets,
 * follow and back, to onViewClicked through debouncing listeners. unbind clears the fields and
 * detaches both listeners, and may run only once.
 */
package com.nb350.nbyb.v150.video_album.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class PinHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; null after unbind, which lets a second call be detected.
   */
  private PinHeader target;

  private View subView;

  private View backView;

  @UiThread
  public PinHeader_ViewBinding(PinHeader target) {
    // The header inflated into itself, so it is its own lookup source.
    this(target, target);
  }

  @UiThread
  public PinHeader_ViewBinding(final PinHeader target, View source) {
    this.target = target;

    View view;
    target.sdvPinHeaderImage = Utils.findRequiredViewAsType(source, R.id.sdv_pinHeader_image, "field 'sdvPinHeaderImage'", SimpleDraweeView.class);
    target.tvPinHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_pinHeader_title, "field 'tvPinHeaderTitle'", TextView.class);
    // The follow view needs both a field and a listener, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_pinHeader_sub, "field 'tvPinHeaderSub' and method 'onViewClicked'");
    target.tvPinHeaderSub = Utils.castView(view, R.id.tv_pinHeader_sub, "field 'tvPinHeaderSub'", TextView.class);
    subView = view;
    // Debouncing drops a click that arrives before the previous click's posted reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPinHeaderPlusV = Utils.findRequiredViewAsType(source, R.id.iv_pinHeader_plusV, "field 'ivPinHeaderPlusV'", ImageView.class);
    target.llPinHeaderStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_pinHeader_statusBar, "field 'llPinHeaderStatusBar'", LinearLayout.class);
    // Back is bound only for clicks, so backView is its only reference here.
    view = Utils.findRequiredView(source, R.id.iv_pinHeader_back, "method 'onViewClicked'");
    backView = view;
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
    PinHeader target = this.target;
    // Throws IllegalStateException when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPinHeaderImage = null;
    target.tvPinHeaderTitle = null;
    target.tvPinHeaderSub = null;
    target.ivPinHeaderPlusV = null;
    target.llPinHeaderStatusBar = null;

    // Removing the listeners releases the captured target from these views.
    subView.setOnClickListener(null);
    subView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
