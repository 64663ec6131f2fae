/*
 * Connects a RequestJoinDialog to its inflated layout. The constructor fills the avatar, name and
 * reason fields and routes clicks on cancel and ok to onViewClicked, and unbind clears the fields
 * and listeners again.
 */
package com.nb350.nbyb.im.group.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class RequestJoinDialog_ViewBinding implements Unbinder {
  private RequestJoinDialog target;

  private View cancelView;

  private View okView;

  @UiThread
  public RequestJoinDialog_ViewBinding(final RequestJoinDialog target, View source) {
    this.target = target;

    View view;
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    // Throws if the layout lacks the reason field or it is not an EditText, so onViewClicked can
    // rely on it being set.
    target.etJoinRequest = Utils.findRequiredViewAsType(source, R.id.et_joinRequest, "field 'etJoinRequest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener ignores a click that comes before the previous one is handled, so
    // one tap sends at most one application.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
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
    RequestJoinDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvGroupName = null;
    target.etJoinRequest = null;

    // Removing the listeners stops the views referring back to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
