/*
 * Wires SmallHeader's bound views and its two click handlers. Each required view is looked up in
 * source by id, and iv_back and tv_likeBtn get debounced listeners that forward to onViewClicked.
 * unbind nulls the fields, detaches both listeners and throws if called twice.
 */
package com.nb350.nbyb.v150.teacher_homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class SmallHeader_ViewBinding implements Unbinder {

  private SmallHeader target;
  private View likeView;
  private View backView;

  @UiThread
  public SmallHeader_ViewBinding(SmallHeader header) {
    this(header, header);
  }

  @UiThread
  public SmallHeader_ViewBinding(SmallHeader target, View source) {
    this.target = target;

    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_statusBar, "field 'llStatusBar'", LinearLayout.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    View view;
    // tv_likeBtn is both a field and a click target, so it is found once as a plain View. That
    // view is cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_likeBtn, "field 'tvLikeBtn' and method 'onViewClicked'");
    target.tvLikeBtn = Utils.castView(view, R.id.tv_likeBtn, "field 'tvLikeBtn'", TextView.class);
    // Kept so unbind can clear the listener on it, including one set later through
    // setLikeClickListener.
    likeView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallHeader target = this.target;
    // A null target means unbind already ran; SmallHeader.release avoids reaching this by nulling
    // its unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStatusBar = null;
    target.sdvImg = null;
    target.tvNick = null;
    target.tvLikeBtn = null;

    likeView.setOnClickListener(null);
    likeView = null;
    // Clearing both listeners stops the views from holding this binding and the header after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
