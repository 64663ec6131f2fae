/*
 * Wires LargeHeader's bound fields and its back-button handler. The constructor looks up each view
 * in source by id, failing at once if one is missing or of another type. It then attaches a
 * debounced click listener on iv_back that forwards to onViewClicked. unbind reverses this by
 * nulling every field and detaching the listener, and it can run only once.
 */
package com.nb350.nbyb.v150.teacher_homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class LargeHeader_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null target is how a second unbind is detected.
   */
  private LargeHeader target;
  /**
   * Kept so unbind can still detach the listener after the target's fields are nulled.
   */
  private View backView;

  @UiThread
  public LargeHeader_ViewBinding(LargeHeader header) {
    // With the header as its own source, ids are searched among its inflated children, so
    // inflation must come before this constructor.
    this(header, header);
  }

  @UiThread
  public LargeHeader_ViewBinding(LargeHeader target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message when a view is absent or has the
    // wrong type.
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_statusBar, "field 'llStatusBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvLikeBtn = Utils.findRequiredViewAsType(source, R.id.tv_likeBtn, "field 'tvLikeBtn'", TextView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.iv_descArrow = Utils.findRequiredViewAsType(source, R.id.iv_descArrow, "field 'iv_descArrow'", ImageView.class);
    target.tv_brokerBtn = Utils.findRequiredViewAsType(source, R.id.tv_brokerBtn, "field 'tv_brokerBtn'", TextView.class);
    target.tv_albumBtn = Utils.findRequiredViewAsType(source, R.id.tv_albumBtn, "field 'tv_albumBtn'", TextView.class);
    target.tv_liveBtn = Utils.findRequiredViewAsType(source, R.id.tv_liveBtn, "field 'tv_liveBtn'", TextView.class);
    target.ll_liveBtn = Utils.findRequiredViewAsType(source, R.id.ll_liveBtn, "field 'll_liveBtn'", LinearLayout.class);
    target.iv_certificationTag = Utils.findRequiredViewAsType(source, R.id.iv_certificationTag, "field 'iv_certificationTag'", ImageView.class);
    target.iv_liveTag = Utils.findRequiredViewAsType(source, R.id.iv_liveTag, "field 'iv_liveTag'", ImageView.class);
    View view;
    // iv_back has no field; it is looked up only to receive the click listener.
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
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // header.
    LargeHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStatusBar = null;
    target.tvTitle = null;
    target.sdvImg = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvFans = null;
    target.tvLikeBtn = null;
    target.rv_tag = null;
    target.tvDesc = null;
    target.iv_descArrow = null;
    target.tv_brokerBtn = null;
    target.tv_albumBtn = null;
    target.tv_liveBtn = null;
    target.ll_liveBtn = null;
    target.iv_certificationTag = null;
    target.iv_liveTag = null;

    // Detaching the listener stops the back view from holding this binding and, through it, the
    // header.
    backView.setOnClickListener(null);
    backView = null;
  }
}
