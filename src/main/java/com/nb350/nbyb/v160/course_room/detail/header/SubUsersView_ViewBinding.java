/*
 * Binds the views of SubUsersView for ButterKnife. The constructor looks up the three avatar
 * views, the arrow and the subscriber count text in the source view and stores them in the
 * target's fields. unbind clears those fields and can run only once.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class SubUsersView_ViewBinding implements Unbinder {
  private SubUsersView target;

  @UiThread
  public SubUsersView_ViewBinding(SubUsersView target) {
    // Uses the target itself as the source view, so its child views must already be inflated.
    this(target, target);
  }

  @UiThread
  public SubUsersView_ViewBinding(SubUsersView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.sdvIcon01 =
        Utils.findRequiredViewAsType(source, R.id.sdv_icon01, "field 'sdvIcon01'", SimpleDraweeView.class);
    target.sdvIcon02 =
        Utils.findRequiredViewAsType(source, R.id.sdv_icon02, "field 'sdvIcon02'", SimpleDraweeView.class);
    target.sdvIcon03 =
        Utils.findRequiredViewAsType(source, R.id.sdv_icon03, "field 'sdvIcon03'", SimpleDraweeView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_subNum, "field 'tvSubNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubUsersView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvIcon01 = null;
    target.sdvIcon02 = null;
    target.sdvIcon03 = null;
    target.ivArrow = null;
    target.tvSubNum = null;
  }
}
