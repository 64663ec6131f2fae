/*
 * Fills and clears the single sdvAvatar field of an AvatarView. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.nb350.nbyb.im.group.create.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class AvatarView_ViewBinding implements Unbinder {
  private AvatarView target;

  @UiThread
  public AvatarView_ViewBinding(AvatarView target) {
    // The avatar view is its own search root, because its child views were inflated directly into
    // it.
    this(target, target);
  }

  @UiThread
  public AvatarView_ViewBinding(AvatarView target, View source) {
    this.target = target;

    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvAvatar = null;
  }
}
