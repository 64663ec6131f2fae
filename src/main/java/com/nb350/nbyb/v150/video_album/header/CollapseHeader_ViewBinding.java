/*
 * Connects CollapseHeader's annotated fields to views found by id in a source view and routes six
 * click targets to its onViewClicked through debouncing listeners; unbind undoes both. The
 * one-argument constructor uses the header itself as the source. Views that have both a field and
 * a click handler are looked up once and then cast. Back and home page have no field on the
 * header, so private references here are their only handles. unbind may run only once; a second
 * call throws IllegalStateException.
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

public class CollapseHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private CollapseHeader target;

  /**
   * This and the following View fields hold the clickable views so unbind can detach their
   * listeners.
   */
  private View subView;

  private View descView;

  private View avatarView;

  private View nickView;

  private View backView;

  private View homePageView;

  @UiThread
  public CollapseHeader_ViewBinding(CollapseHeader target) {
    // The header inflated its layout into itself, so it serves as its own source.
    this(target, target);
  }

  @UiThread
  public CollapseHeader_ViewBinding(final CollapseHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type.
    target.tvCollapseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_collapseHeader_title, "field 'tvCollapseHeaderTitle'", TextView.class);
    // The lookup is split from the cast so the same View can receive the listener; the description
    // names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_collapseHeader_sub, "field 'tvCollapseHeaderSub' and method 'onViewClicked'");
    target.tvCollapseHeaderSub = Utils.castView(view, R.id.tv_collapseHeader_sub, "field 'tvCollapseHeaderSub'", TextView.class);
    subView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the previous
    // click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listeners all call the same method, which tells the targets apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collapseHeader_desc, "field 'tvCollapseHeaderDesc' and method 'onViewClicked'");
    target.tvCollapseHeaderDesc = Utils.castView(view, R.id.tv_collapseHeader_desc, "field 'tvCollapseHeaderDesc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollapseHeaderSubNum = Utils.findRequiredViewAsType(source, R.id.tv_collapseHeader_subNum, "field 'tvCollapseHeaderSubNum'", TextView.class);
    target.tvCollapseHeaderVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_collapseHeader_videoNum, "field 'tvCollapseHeaderVideoNum'", TextView.class);
    target.tvCollapseHeaderPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_collapseHeader_playNum, "field 'tvCollapseHeaderPlayNum'", TextView.class);
    target.sdvCollapseHeaderImage = Utils.findRequiredViewAsType(source, R.id.sdv_collapseHeader_image, "field 'sdvCollapseHeaderImage'", SimpleDraweeView.class);
    target.ivCollapseHeaderPlusV = Utils.findRequiredViewAsType(source, R.id.iv_collapseHeader_plusV, "field 'ivCollapseHeaderPlusV'", ImageView.class);
    target.sdvCollapseHeaderBg = Utils.findRequiredViewAsType(source, R.id.sdv_collapseHeader_bg, "field 'sdvCollapseHeaderBg'", SimpleDraweeView.class);
    target.llCollapseHeaderStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_collapseHeader_statusBar, "field 'llCollapseHeaderStatusBar'", LinearLayout.class);
    target.ivCollapseHeaderDescArrow = Utils.findRequiredViewAsType(source, R.id.iv_collapseHeader_desc_arrow, "field 'ivCollapseHeaderDescArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sdv_collapseHeader_avatar, "field 'sdvCollapseHeaderAvatar' and method 'onViewClicked'");
    target.sdvCollapseHeaderAvatar = Utils.castView(view, R.id.sdv_collapseHeader_avatar, "field 'sdvCollapseHeaderAvatar'", SimpleDraweeView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collapseHeader_nick, "field 'tvCollapseHeaderNick' and method 'onViewClicked'");
    target.tvCollapseHeaderNick = Utils.castView(view, R.id.tv_collapseHeader_nick, "field 'tvCollapseHeaderNick'", TextView.class);
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCertificationTag = Utils.findRequiredViewAsType(source, R.id.iv_certificationTag, "field 'ivCertificationTag'", ImageView.class);
    // Back has no field on the header, only the click method, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_collapseHeader_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The home-page area is likewise bound only for clicks and shares the avatar and nick handling
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_openHomePage, "method 'onViewClicked'");
    homePageView = view;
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
    CollapseHeader target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a failure part way through still blocks a repeated
    // call.
    this.target = null;

    // Nulling the fields drops the header's references to its child views.
    target.tvCollapseHeaderTitle = null;
    target.tvCollapseHeaderSub = null;
    target.tvCollapseHeaderDesc = null;
    target.tvCollapseHeaderSubNum = null;
    target.tvCollapseHeaderVideoNum = null;
    target.tvCollapseHeaderPlayNum = null;
    target.sdvCollapseHeaderImage = null;
    target.ivCollapseHeaderPlusV = null;
    target.sdvCollapseHeaderBg = null;
    target.llCollapseHeaderStatusBar = null;
    target.ivCollapseHeaderDescArrow = null;
    target.sdvCollapseHeaderAvatar = null;
    target.tvCollapseHeaderNick = null;
    target.ivCertificationTag = null;

    // The anonymous listeners capture target, so detaching them stops these views from holding the
    // header.
    subView.setOnClickListener(null);
    subView = null;
    descView.setOnClickListener(null);
    descView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    backView.setOnClickListener(null);
    backView = null;
    homePageView.setOnClickListener(null);
    homePageView = null;
  }
}
